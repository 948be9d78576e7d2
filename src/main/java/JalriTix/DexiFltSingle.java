package JalriTix;

import TorvaRa.Distribution;
import TorvaRa.FltInterval;
import TorvaRa.IntInterval;
import TorvaRa.Utils;
import TorvaRa.Values;

import java.text.DecimalFormatSymbols;

/**
 * One float value, written as Utils.FltToStr writes it ("1.5"; with invariant false the current
 * locale's decimal separator). A whole number such as 2.0 is written "2", which DexiValue.FromString
 * reads back as an integer value. A whole number also has an integer single, interval and set.
 * See DexiIntSingle for the rules common to the value classes.
 */
public class DexiFltSingle extends DexiValue {

  double fValue;

  public DexiFltSingle(double aValue) {
    fValue = aValue;
  }

  @Override
  public int getValueType() {
    return DexiValueType.FltSingle;
  }

  /**
   * True for a whole number in the int range.
   */
  @Override
  public boolean getHasIntSingle() {
    return fValue == (int) fValue;
  }

  @Override
  public boolean getHasIntInterval() {
    return getHasIntSingle();
  }

  @Override
  public boolean getHasIntSet() {
    return getHasIntSingle();
  }

  @Override
  public boolean getHasFltSingle() {
    return true;
  }

  public int getAsInteger() {
    return (int) Math.round(fValue);
  }

  public void setAsInteger(int aValue) {
    fValue = aValue;
  }

  public double getAsFloat() {
    return fValue;
  }

  public void setAsFloat(double aValue) {
    fValue = aValue;
  }

  public int getLowInt() {
    return getAsInteger();
  }

  public int getHighInt() {
    return getAsInteger();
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
    fValue = aValue.Low;
  }

  public int[] getAsIntSet() {
    return new int[] {getAsInteger()};
  }

  public void setAsIntSet(int[] aValue) {
    fValue = Values.MinValue(aValue);
  }

  public Distribution getAsDistribution() {
    return new DexiIntSingle(getAsInteger()).getAsDistribution();
  }

  public void setAsDistribution(Distribution aValue) {
    setAsIntSet(new DexiDistribution(aValue.Base, aValue.Distr).getAsIntSet());
  }

  public String ToString(boolean aInvariant, int aDecimals) {
    return Utils.FltToStr(fValue, aDecimals, aInvariant);
  }

  public void SetFromString(String aStr, boolean aInvariant) {
    fValue = StrToFlt(aStr, aInvariant);
  }

  /**
   * Compares as intervals (CompareValues method 1), which orders both float kinds.
   */
  public int CompareWith(DexiValue aValue) {
    return DexiValue.CompareValues(this, aValue, 1);
  }

  public void AssignValue(DexiValue aValue) {
    fValue = aValue.getAsFloat();
  }

  public void IntoBounds(int aLow, int aHigh) {
    IntoBounds((double) aLow, (double) aHigh);
  }

  public void IntoBounds(double aLow, double aHigh) {
    fValue = Math.max(aLow, Math.min(aHigh, fValue));
  }

  @Override
  public boolean EqualTo(DexiValue aValue) {
    boolean Result = false;
    Result = aValue != null && aValue.getHasFltSingle() && aValue.getAsFloat() == fValue;
    return Result;
  }

  @Override
  public boolean CanAssignLosslessly(DexiValue aValue) {
    return aValue != null && aValue.getHasFltSingle();
  }

  @Override
  public void Clear() {
    fValue = 0.0;
  }

  /**
   * Parses one float; aInvariant false expects the current locale's decimal separator (as
   * Utils.FltToStr writes it). Other text throws EDexiError.
   */
  static double StrToFlt(String aStr, boolean aInvariant) {
    double Result = 0.0;
    String lStr = aInvariant ? aStr : aStr.replace(DecimalFormatSymbols.getInstance().getDecimalSeparator(), '.');
    try {
      Result = Double.parseDouble(lStr);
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
