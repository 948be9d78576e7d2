package JalriTix;

import TorvaRa.Distribution;
import TorvaRa.FltInterval;
import TorvaRa.IntInterval;
import TorvaRa.Values;

/**
 * One integer value, written as "2". It is also an interval (2:2) and a set of one ({2}).
 * <p>
 * Common rules of the value classes: getHas* tells whether the value can be held by that kind
 * without loss; a wider value assigned to a narrower kind keeps its low end (a single takes the
 * low bound of an interval or the smallest member of a set); integer views of float values round
 * them; an empty set (and the undefined value) has low Integer.MAX_VALUE and high
 * Integer.MIN_VALUE.
 */
public class DexiIntSingle extends DexiValue {

  int fValue;

  public DexiIntSingle(int aValue) {
    fValue = aValue;
  }

  @Override
  public int getValueType() {
    return DexiValueType.IntSingle;
  }

  @Override
  public boolean getHasIntSingle() {
    return true;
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
    return true;
  }

  public int getAsInteger() {
    return fValue;
  }

  public void setAsInteger(int aValue) {
    fValue = aValue;
  }

  public double getAsFloat() {
    return fValue;
  }

  public void setAsFloat(double aValue) {
    fValue = (int) Math.round(aValue);
  }

  public int getLowInt() {
    return fValue;
  }

  public int getHighInt() {
    return fValue;
  }

  public double getLowFloat() {
    return fValue;
  }

  public double getHighFloat() {
    return fValue;
  }

  public void setAsIntInterval(IntInterval aValue) {
    fValue = aValue.Low;
  }

  public void setAsFltInterval(FltInterval aValue) {
    setAsFloat(aValue.Low);
  }

  public int[] getAsIntSet() {
    return new int[] {fValue};
  }

  public void setAsIntSet(int[] aValue) {
    fValue = Values.MinValue(aValue);
  }

  public Distribution getAsDistribution() {
    Distribution Result = new Distribution();
    Result.Base = fValue;
    Result.Distr = new double[] {1.0};
    return Result;
  }

  public void setAsDistribution(Distribution aValue) {
    setAsIntSet(new DexiDistribution(aValue.Base, aValue.Distr).getAsIntSet());
  }

  public String ToString(boolean aInvariant, int aDecimals) {
    return Integer.toString(fValue);
  }

  public void SetFromString(String aStr, boolean aInvariant) {
    fValue = StrToInt(aStr);
  }

  /**
   * Compares as sets (CompareValues method 2), which orders every integer kind.
   */
  public int CompareWith(DexiValue aValue) {
    return DexiValue.CompareValues(this, aValue, 2);
  }

  public void AssignValue(DexiValue aValue) {
    fValue = aValue.getAsInteger();
  }

  public void IntoBounds(int aLow, int aHigh) {
    fValue = Math.max(aLow, Math.min(aHigh, fValue));
  }

  /**
   * The integers inside [aLow, aHigh].
   */
  public void IntoBounds(double aLow, double aHigh) {
    IntoBounds((int) Math.ceil(aLow), (int) Math.floor(aHigh));
  }

  @Override
  public boolean EqualTo(DexiValue aValue) {
    boolean Result = false;
    Result = aValue != null && aValue.getHasIntSingle() && aValue.getAsInteger() == fValue;
    return Result;
  }

  @Override
  public boolean CanAssignLosslessly(DexiValue aValue) {
    return aValue != null && aValue.getHasIntSingle();
  }

  @Override
  public void Clear() {
    fValue = 0;
  }

  /**
   * Parses one integer, blanks around it allowed; other text throws EDexiError.
   */
  static int StrToInt(String aStr) {
    int Result = 0;
    try {
      Result = Integer.parseInt(aStr.trim());
    }
    catch (NumberFormatException e) {
      throw rethrow(new EDexiError(String.format("Errorneous value(s): \"%s\"", aStr)));
    }
    return Result;
  }

  // Throws the checked EDexiError without declaring it, as DexiValue does.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
