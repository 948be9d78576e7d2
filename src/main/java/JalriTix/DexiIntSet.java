/*
 * Holds a set of integers as an ascending array without repeats; setAsIntSet restores that order
 * on each assignment that goes through it. It converts to and from the other value views. An
 * interval or float interval fills in every integer between its (rounded) ends, and a distribution
 * comes back through the member set of DexiDistribution. Text joins the members with semicolons,
 * and CompareWith compares as sets through DexiValue.
 */
package JalriTix;

import TorvaRa.Distribution;
import TorvaRa.FltInterval;
import TorvaRa.IntInterval;
import TorvaRa.Utils;
import TorvaRa.Values;

import java.util.Arrays;

/**
 * A set of integers, kept ascending without repeats; written "0;2" inside the braces that
 * DexiValue adds ({0;2}), the empty set as "". A set of consecutive integers such as {1;2;3} has
 * an interval (1:3). See DexiIntSingle for the rules common to the value classes.
 */
public class DexiIntSet extends DexiValue {

  /**
   * Ascending and without repeats; getHasIntInterval, getAsDistribution and ToString rely on that
   * order.
   */
  int[] fSet;

  /**
   * aValue null gives the empty set.
   */
  public DexiIntSet(int[] aValue) {
    setAsIntSet(aValue);
  }

  @Override
  public int getValueType() {
    return DexiValueType.IntSet;
  }

  @Override
  public boolean getHasIntSingle() {
    return fSet.length == 1;
  }

  @Override
  public boolean getHasIntInterval() {
    // Sorted distinct members are consecutive exactly when the last minus the first equals the
    // count minus one. For {1;2;3}, 3 - 1 = 2 matches; for {1;3}, 2 does not match 1. The empty
    // set has no interval.
    return fSet.length > 0 && fSet[fSet.length - 1] - fSet[0] == fSet.length - 1;
  }

  @Override
  public boolean getHasIntSet() {
    return true;
  }

  @Override
  public boolean getHasFltSingle() {
    return fSet.length == 1;
  }

  @Override
  public int getValueSize() {
    return fSet.length;
  }

  public int getAsInteger() {
    return getLowInt();
  }

  public void setAsInteger(int aValue) {
    fSet = new int[] {aValue};
  }

  public double getAsFloat() {
    return getLowInt();
  }

  public void setAsFloat(double aValue) {
    setAsInteger((int) Math.round(aValue));
  }

  public int getLowInt() {
    return Values.MinValue(fSet);
  }

  public int getHighInt() {
    return Values.MaxValue(fSet);
  }

  public double getLowFloat() {
    return getLowInt();
  }

  public double getHighFloat() {
    return getHighInt();
  }

  public void setAsIntInterval(IntInterval aValue) {
    // Lists High - Low + 1 integers starting at Low, so 1:3 gives {1;2;3}.
    fSet = Utils.RangeArray(aValue.High - aValue.Low + 1, aValue.Low, 1);
  }

  public void setAsFltInterval(FltInterval aValue) {
    setAsIntInterval(Values.IntInt((int) Math.round(aValue.Low), (int) Math.round(aValue.High)));
  }

  public int[] getAsIntSet() {
    // Returns a clone, so changing the result leaves fSet as it is.
    return fSet.clone();
  }

  public void setAsIntSet(int[] aValue) {
    // Removes repeats and sorts, so {3;1;3} becomes {1;3}.
    fSet = aValue == null ? new int[0] : Arrays.stream(aValue).distinct().sorted().toArray();
  }

  /**
   * Membership 1 for the members, 0 for the integers between them; the empty set gives base 0
   * and no memberships.
   */
  public Distribution getAsDistribution() {
    Distribution Result = new Distribution();
    Result.Base = fSet.length == 0 ? 0 : fSet[0];
    // The array spans the first to the last member: {1;3} gives base 1 and memberships [1, 0, 1].
    Result.Distr = new double[fSet.length == 0 ? 0 : fSet[fSet.length - 1] - fSet[0] + 1];
    for (int lValue : fSet) {
      Result.Distr[lValue - Result.Base] = 1.0;
    }
    return Result;
  }

  public void setAsDistribution(Distribution aValue) {
    setAsIntSet(new DexiDistribution(aValue.Base, aValue.Distr).getAsIntSet());
  }

  public String ToString(boolean aInvariant, int aDecimals) {
    StringBuilder Result = new StringBuilder();
    for (int i = 0; i < fSet.length; i++) {
      if (i > 0) Result.append(';');
      Result.append(fSet[i]);
    }
    return Result.toString();
  }

  public void SetFromString(String aStr, boolean aInvariant) {
    int[] lSet = new int[0];
    if (!aStr.trim().isEmpty()) {
      // The limit -1 keeps empty items, so "1;" or "1;;2" makes StrToInt throw EDexiError. Blanks
      // around items are allowed: " 2 ; 1" gives {1;2}.
      String[] lItems = aStr.split(";", -1);
      lSet = new int[lItems.length];
      for (int i = 0; i < lItems.length; i++) {
        lSet[i] = DexiIntSingle.StrToInt(lItems[i]);
      }
    }
    setAsIntSet(lSet);
  }

  public int CompareWith(DexiValue aValue) {
    return DexiValue.CompareValues(this, aValue, 2);
  }

  public void AssignValue(DexiValue aValue) {
    setAsIntSet(aValue.getAsIntSet());
  }

  /**
   * Members outside [aLow, aHigh] are dropped, as in DexiDistribution.
   */
  public void IntoBounds(int aLow, int aHigh) {
    // Drops members outside the bounds instead of clamping them: {1;3;5} into 2..4 gives {3}.
    setAsIntSet(Arrays.stream(fSet).filter(v -> aLow <= v && v <= aHigh).toArray());
  }

  @Override
  public boolean Member(int aInt) {
    return Values.IntSetMember(fSet, aInt);
  }

  public void IntoBounds(double aLow, double aHigh) {
    // The float range 1.5..4.5 becomes the integer bounds 2..4.
    IntoBounds((int) Math.ceil(aLow), (int) Math.floor(aHigh));
  }

  @Override
  public boolean EqualTo(DexiValue aValue) {
    boolean Result = false;
    // Compares member arrays, so the interval 2:4 equals {2;3;4}.
    Result = aValue != null && aValue.getHasIntSet() && Arrays.equals(fSet, aValue.getAsIntSet());
    return Result;
  }

  @Override
  public boolean CanAssignLosslessly(DexiValue aValue) {
    return aValue != null && aValue.getHasIntSet();
  }

  @Override
  public void Clear() {
    fSet = new int[0];
  }
}
