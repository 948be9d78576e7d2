/*
 * Holds an integer interval by its two ends and converts it to and from the other value views. As
 * a set it lists every integer between the ends, and as a distribution it gives each of them
 * membership 1. Setting it from a set, float interval or distribution keeps only the (rounded)
 * extreme ends. Text uses the low:high form, and CompareWith compares as sets through DexiValue.
 */
package JalriTix;

import TorvaRa.Distribution;
import TorvaRa.FltInterval;
import TorvaRa.IntInterval;
import TorvaRa.Utils;
import TorvaRa.Values;

/**
 * The integers Low..High, both inclusive, written as "1:3"; 2:4 has the members 2, 3 and 4 and
 * as a set is {2;3;4}. Low above High is an empty interval. Parsing also takes a single "2" as
 * 2:2. See DexiIntSingle for the rules common to the value classes.
 */
public class DexiIntInterval extends DexiValue {

  /**
   * Both ends are inclusive; the value is a single one when they are equal, which getHasIntSingle
   * and getHasFltSingle check.
   */
  int fLow;
  int fHigh;

  public DexiIntInterval() {
    Clear();
  }

  public DexiIntInterval(IntInterval aValue) {
    setAsIntInterval(aValue);
  }

  @Override
  public int getValueType() {
    return DexiValueType.IntInterval;
  }

  @Override
  public boolean getHasIntSingle() {
    return fLow == fHigh;
  }

  @Override
  public boolean getHasIntInterval() {
    return true;
  }

  @Override
  public boolean getHasIntSet() {
    return true;
  }

  @Override
  public boolean getHasFltSingle() {
    return fLow == fHigh;
  }

  @Override
  public int getValueSize() {
    // Always two ends, however wide the interval or even when it is empty.
    return 2;
  }

  public int getAsInteger() {
    return fLow;
  }

  public void setAsInteger(int aValue) {
    fLow = aValue;
    fHigh = aValue;
  }

  public double getAsFloat() {
    return fLow;
  }

  public void setAsFloat(double aValue) {
    setAsInteger((int) Math.round(aValue));
  }

  public int getLowInt() {
    return fLow;
  }

  public int getHighInt() {
    return fHigh;
  }

  public double getLowFloat() {
    return fLow;
  }

  public double getHighFloat() {
    return fHigh;
  }

  public void setAsIntInterval(IntInterval aValue) {
    fLow = aValue.Low;
    fHigh = aValue.High;
  }

  public void setAsFltInterval(FltInterval aValue) {
    // Each end is rounded on its own: 1.5:3.4 becomes 2:3.
    fLow = (int) Math.round(aValue.Low);
    fHigh = (int) Math.round(aValue.High);
  }

  public int[] getAsIntSet() {
    // Counts fHigh - fLow + 1 integers starting at fLow, so 2:4 gives {2;3;4}.
    return Utils.RangeArray(fHigh - fLow + 1, fLow, 1);
  }

  /**
   * The smallest to the largest member; gaps are lost.
   */
  public void setAsIntSet(int[] aValue) {
    fLow = Values.MinValue(aValue);
    fHigh = Values.MaxValue(aValue);
  }

  public Distribution getAsDistribution() {
    Distribution Result = new Distribution();
    Result.Base = fLow;
    // Every member gets membership 1.0. Math.max keeps the array length at zero for an empty
    // interval, whose base is still fLow.
    Result.Distr = Utils.NewFltArray(Math.max(0, fHigh - fLow + 1), 1.0);
    return Result;
  }

  public void setAsDistribution(Distribution aValue) {
    setAsIntSet(new DexiDistribution(aValue.Base, aValue.Distr).getAsIntSet());
  }

  public String ToString(boolean aInvariant, int aDecimals) {
    return fLow + ":" + fHigh;
  }

  public void SetFromString(String aStr, boolean aInvariant) {
    // Splits at the first colon: "2:4" gives 2:4 and "2" gives 2:2. For "1:2:3", StrToInt gets
    // "2:3" and throws EDexiError.
    int lPos = aStr.indexOf(':');
    if (lPos < 0) {
      setAsInteger(DexiIntSingle.StrToInt(aStr));
    }
    else {
      fLow = DexiIntSingle.StrToInt(aStr.substring(0, lPos));
      fHigh = DexiIntSingle.StrToInt(aStr.substring(lPos + 1));
    }
  }

  public int CompareWith(DexiValue aValue) {
    return DexiValue.CompareValues(this, aValue, 2);
  }

  public void AssignValue(DexiValue aValue) {
    setAsIntInterval(aValue.getAsIntInterval());
  }

  public void IntoBounds(int aLow, int aHigh) {
    // Each end is clamped on its own: 1:5 into 2..4 gives 2:4, while 6:8 gives 4:4, which has one
    // member and is not empty.
    fLow = Math.max(aLow, Math.min(aHigh, fLow));
    fHigh = Math.max(aLow, Math.min(aHigh, fHigh));
  }

  public void IntoBounds(double aLow, double aHigh) {
    // Takes the integer bounds inside the float range: 1.2..3.8 clamps to 2..3.
    IntoBounds((int) Math.ceil(aLow), (int) Math.floor(aHigh));
  }

  /**
   * An empty interval (low > high) equals any value without integer members, as an empty set does.
   */
  @Override
  public boolean EqualTo(DexiValue aValue) {
    boolean Result = false;
    if (getIsEmpty())
      Result = aValue != null && aValue.getHasIntSet() && aValue.getAsIntSet().length == 0;
    else {
      // Any value with an interval view matches by its ends, so the set {2;3;4} equals 2:4.
      Result = aValue != null && aValue.getHasIntInterval();
      Result = Result && aValue.getLowInt() == fLow && aValue.getHighInt() == fHigh;
    }
    return Result;
  }

  @Override
  public boolean CanAssignLosslessly(DexiValue aValue) {
    return aValue != null && aValue.getHasIntInterval();
  }

  @Override
  public void Clear() {
    // 0:0 holds the single value 0; it is not an empty interval.
    fLow = 0;
    fHigh = 0;
  }
}
