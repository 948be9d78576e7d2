package JalriTix;

import TorvaRa.Distribution;
import TorvaRa.FltInterval;
import TorvaRa.IntInterval;
import TorvaRa.Values;

import java.util.Arrays;

/**
 * Memberships of the integers Base, Base + 1, ...; as a set it is the values with membership
 * above 0. Written inside the angle brackets that DexiValue adds as "value:membership" pairs
 * separated by ";", one for each stored membership, zeros included: base 0 with memberships 0.3,
 * 0 and 0.7 is &lt;0:0.3;1:0;2:0.7&gt;, and the empty distribution is "". Parsing takes the
 * pairs in any order; the smallest value becomes the base and values not listed get 0.
 * Memberships are floats written as FltToStr writes them (decimals, invariant). Only a
 * distribution whose memberships are all 0 or 1 has a set, an interval or a single value. See
 * DexiIntSingle for the rules common to the value classes.
 */
public class DexiDistribution extends DexiValue {

  int fBase;
  double[] fDistr;

  public DexiDistribution() {
    Clear();
  }

  /**
   * The memberships are copied; null gives none.
   */
  public DexiDistribution(int aBase, double[] aDistr) {
    fBase = aBase;
    fDistr = aDistr == null ? new double[0] : aDistr.clone();
  }

  @Override
  public int getValueType() {
    return DexiValueType.Distribution;
  }

  @Override
  public boolean getHasIntSingle() {
    return getHasIntSet() && getAsIntSet().length == 1;
  }

  @Override
  public boolean getHasIntInterval() {
    return getHasIntSet() && new DexiIntSet(getAsIntSet()).getHasIntInterval();
  }

  /**
   * True when every membership is 0 or 1.
   */
  @Override
  public boolean getHasIntSet() {
    boolean Result = true;
    for (double lMemb : fDistr) {
      Result = Result && (lMemb == 0.0 || lMemb == 1.0);
    }
    return Result;
  }

  @Override
  public boolean getHasFltSingle() {
    return getHasIntSingle();
  }

  @Override
  public int getValueSize() {
    return fDistr.length;
  }

  public int getAsInteger() {
    return getLowInt();
  }

  public void setAsInteger(int aValue) {
    fBase = aValue;
    fDistr = new double[] {1.0};
  }

  public double getAsFloat() {
    return getLowInt();
  }

  public void setAsFloat(double aValue) {
    setAsInteger((int) Math.round(aValue));
  }

  public int getLowInt() {
    return Values.MinValue(getAsIntSet());
  }

  public int getHighInt() {
    return Values.MaxValue(getAsIntSet());
  }

  public double getLowFloat() {
    return getLowInt();
  }

  public double getHighFloat() {
    return getHighInt();
  }

  public void setAsIntInterval(IntInterval aValue) {
    setAsDistribution(new DexiIntInterval(aValue).getAsDistribution());
  }

  public void setAsFltInterval(FltInterval aValue) {
    DexiIntInterval lInterval = new DexiIntInterval();
    lInterval.setAsFltInterval(aValue);
    setAsDistribution(lInterval.getAsDistribution());
  }

  /**
   * The values with membership above 0, ascending.
   */
  public int[] getAsIntSet() {
    int lCount = 0;
    int[] Result = new int[fDistr.length];
    for (int i = 0; i < fDistr.length; i++) {
      if (fDistr[i] > 0.0) {
        Result[lCount] = fBase + i;
        lCount++;
      }
    }
    return Arrays.copyOf(Result, lCount);
  }

  public void setAsIntSet(int[] aValue) {
    setAsDistribution(new DexiIntSet(aValue).getAsDistribution());
  }

  /**
   * A new Distribution with a copy of the memberships.
   */
  public Distribution getAsDistribution() {
    Distribution Result = new Distribution();
    Result.Base = fBase;
    Result.Distr = fDistr.clone();
    return Result;
  }

  public void setAsDistribution(Distribution aValue) {
    fBase = aValue.Base;
    fDistr = aValue.Distr == null ? new double[0] : aValue.Distr.clone();
  }

  public String ToString(boolean aInvariant, int aDecimals) {
    StringBuilder Result = new StringBuilder();
    for (int i = 0; i < fDistr.length; i++) {
      if (i > 0) Result.append(';');
      Result.append(fBase + i).append(':').append(TorvaRa.Utils.FltToStr(fDistr[i], aDecimals, aInvariant));
    }
    return Result.toString();
  }

  public void SetFromString(String aStr, boolean aInvariant) {
    String[] lItems = aStr.trim().isEmpty() ? new String[0] : aStr.split(";", -1);
    int[] lValues = new int[lItems.length];
    double[] lMembs = new double[lItems.length];
    for (int i = 0; i < lItems.length; i++) {
      int lPos = lItems[i].indexOf(':');
      if (lPos < 0) {
        throw rethrow(new EDexiError(String.format("Errorneous value(s): \"%s\"", lItems[i])));
      }
      lValues[i] = DexiIntSingle.StrToInt(lItems[i].substring(0, lPos));
      lMembs[i] = DexiFltSingle.StrToFlt(lItems[i].substring(lPos + 1), aInvariant);
    }
    fBase = lItems.length == 0 ? 0 : Values.MinValue(lValues);
    fDistr = new double[lItems.length == 0 ? 0 : Values.MaxValue(lValues) - fBase + 1];
    for (int i = 0; i < lItems.length; i++) {
      fDistr[lValues[i] - fBase] = lMembs[i];
    }
  }

  public int CompareWith(DexiValue aValue) {
    return DexiValue.CompareValues(this, aValue, 3);
  }

  /**
   * Takes the other value's distribution, so an integer value keeps all it holds.
   */
  public void AssignValue(DexiValue aValue) {
    setAsDistribution(aValue.getAsDistribution());
  }

  /**
   * Memberships of values outside [aLow, aHigh] are dropped.
   */
  public void IntoBounds(int aLow, int aHigh) {
    int lFrom = Math.max(aLow, fBase);
    int lTo = Math.min(aHigh, fBase + fDistr.length - 1);
    fDistr = lTo < lFrom ? new double[0] : Arrays.copyOfRange(fDistr, lFrom - fBase, lTo - fBase + 1);
    fBase = lTo < lFrom ? 0 : lFrom;
  }

  /**
   * A member is a value with membership above 0.
   */
  @Override
  public boolean Member(int aInt) {
    return aInt >= fBase && aInt < fBase + fDistr.length && fDistr[aInt - fBase] > 0;
  }

  public void IntoBounds(double aLow, double aHigh) {
    IntoBounds((int) Math.ceil(aLow), (int) Math.floor(aHigh));
  }

  /**
   * Equal when every integer has the same membership in both, so stored zeros at either end do
   * not matter; the other value must be of an integer kind or have a set.
   */
  @Override
  public boolean EqualTo(DexiValue aValue) {
    boolean Result = false;
    Result = CanAssignLosslessly(aValue);
    if (Result) {
      Distribution lThis = getAsDistribution();
      Distribution lOther = aValue.getAsDistribution();
      int lFrom = Math.min(lThis.Base, lOther.Base);
      int lTo = Math.max(lThis.Base + lThis.Distr.length, lOther.Base + lOther.Distr.length);
      for (int i = lFrom; i < lTo && Result; i++) {
        Result = Values.GetDistribution(lThis, i) == Values.GetDistribution(lOther, i);
      }
    }
    return Result;
  }

  @Override
  public boolean CanAssignLosslessly(DexiValue aValue) {
    return aValue != null && (aValue.getIsInteger() || aValue.getHasIntSet());
  }

  @Override
  public void Clear() {
    fBase = 0;
    fDistr = new double[0];
  }

  // Throws the checked EDexiError without declaring it, as DexiValue does.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
