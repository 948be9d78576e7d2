package JalriTix;

import TorvaRa.Distribution;
import TorvaRa.FltInterval;
import TorvaRa.IntInterval;

/**
 * No value: written "?", and parsed from any text DexiValue.IsUndefined accepts. It holds
 * nothing, so the setters and AssignValue leave it as it is; it is empty (NaN float bounds, the
 * empty set and distribution), and getAsInteger throws EDexiError, since no integer stands for it.
 */
public class DexiUndefinedValue extends DexiValue {

  public DexiUndefinedValue() {
  }

  @Override
  public int getValueType() {
    return DexiValueType.Undefined;
  }

  @Override
  public boolean getIsDefined() {
    return false;
  }

  @Override
  public int getValueSize() {
    return 0;
  }

  public int getAsInteger() {
    throw rethrow(new EDexiError("Undefined value has no integer"));
  }

  public void setAsInteger(int aValue) {
  }

  public double getAsFloat() {
    return Double.NaN;
  }

  public void setAsFloat(double aValue) {
  }

  public int getLowInt() {
    return Integer.MAX_VALUE;
  }

  public int getHighInt() {
    return Integer.MIN_VALUE;
  }

  public double getLowFloat() {
    return Double.NaN;
  }

  public double getHighFloat() {
    return Double.NaN;
  }

  public void setAsIntInterval(IntInterval aValue) {
  }

  public void setAsFltInterval(FltInterval aValue) {
  }

  public int[] getAsIntSet() {
    return new int[0];
  }

  public void setAsIntSet(int[] aValue) {
  }

  public Distribution getAsDistribution() {
    return new DexiDistribution().getAsDistribution();
  }

  public void setAsDistribution(Distribution aValue) {
  }

  public String ToString(boolean aInvariant, int aDecimals) {
    return "?";
  }

  public void SetFromString(String aStr, boolean aInvariant) {
    if (!DexiValue.IsUndefined(aStr)) {
      throw rethrow(new EDexiError(String.format("Errorneous value(s): \"%s\"", aStr)));
    }
  }

  /**
   * CompareValues gives 1 for the same object and 0 (not comparable) otherwise.
   */
  public int CompareWith(DexiValue aValue) {
    return DexiValue.CompareValues(this, aValue, 0);
  }

  public void AssignValue(DexiValue aValue) {
  }

  public void IntoBounds(int aLow, int aHigh) {
  }

  public void IntoBounds(double aLow, double aHigh) {
  }

  /**
   * Equal to any undefined value.
   */
  @Override
  public boolean EqualTo(DexiValue aValue) {
    return aValue != null && !aValue.getIsDefined();
  }

  @Override
  public boolean CanAssignLosslessly(DexiValue aValue) {
    return EqualTo(aValue);
  }

  // Throws the checked EDexiError without declaring it, as DexiValue does.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
