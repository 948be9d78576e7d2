/*
 * Holds a float interval as two doubles and converts it to the other value views. It is a float
 * single only when both bounds are equal. Integer sets and distributions are made by going through
 * DexiIntInterval, and text through FltToStr and StrToFlt. Setting it from a set or a distribution
 * keeps only the smallest and largest values.
 */
package JalriTix;

import TorvaRa.Distribution;
import TorvaRa.FltInterval;
import TorvaRa.IntInterval;
import TorvaRa.Utils;
import TorvaRa.Values;

/**
 * The floats from Low to High, both inclusive, written "1.5:2.5" with each bound as in
 * DexiFltSingle; parsing also takes a single "1.5" as 1.5:1.5. Its integer views are those of the
 * interval of its rounded bounds. Only a single whole number (2.0:2.0) has an integer single,
 * interval and set. See DexiIntSingle for the rules common to the value classes.
 */
public class DexiFltInterval extends DexiValue {

  double fLow;
  double fHigh;

  public DexiFltInterval() {
    Clear();
  }

  @Override
  public int getValueType() {
    return DexiValueType.FltInterval;
  }

  @Override
  public boolean getHasIntSingle() {
    // The cast also tests that the value fits an int; for example 2.5:2.5 gives false and 2.0:2.0
    // gives true.
    return getHasFltSingle() && fLow == (int) fLow;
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
    return fLow == fHigh;
  }

  @Override
  public int getValueSize() {
    return 2;
  }

  public int getAsInteger() {
    return getLowInt();
  }

  public void setAsInteger(int aValue) {
    setAsFloat(aValue);
  }

  public double getAsFloat() {
    return fLow;
  }

  public void setAsFloat(double aValue) {
    fLow = aValue;
    fHigh = aValue;
  }

  public int getLowInt() {
    // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
    return (int) Math.round(fLow);
  }

  public int getHighInt() {
    return (int) Math.round(fHigh);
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
    fLow = aValue.Low;
    fHigh = aValue.High;
  }

  public int[] getAsIntSet() {
    return new DexiIntInterval(getAsIntInterval()).getAsIntSet();
  }

  public void setAsIntSet(int[] aValue) {
    // The gaps are filled: the set {1, 3} gives 1.0:3.0.
    fLow = Values.MinValue(aValue);
    fHigh = Values.MaxValue(aValue);
  }

  public Distribution getAsDistribution() {
    return new DexiIntInterval(getAsIntInterval()).getAsDistribution();
  }

  public void setAsDistribution(Distribution aValue) {
    // Only memberships above 0 count; for example, base 0 with 0.3, 0 and 0.7 gives the set {0,
    // 2}, so the interval is 0.0:2.0.
    setAsIntSet(new DexiDistribution(aValue.Base, aValue.Distr).getAsIntSet());
  }

  public String ToString(boolean aInvariant, int aDecimals) {
    return Utils.FltToStr(fLow, aDecimals, aInvariant) + ":" + Utils.FltToStr(fHigh, aDecimals, aInvariant);
  }

  public void SetFromString(String aStr, boolean aInvariant) {
    // The text is split at the first colon only, so "1:2:3" reads "2:3" as the high bound, and
    // StrToFlt then throws EDexiError.
    int lPos = aStr.indexOf(':');
    if (lPos < 0) {
      setAsFloat(DexiFltSingle.StrToFlt(aStr, aInvariant));
    }
    else {
      fLow = DexiFltSingle.StrToFlt(aStr.substring(0, lPos), aInvariant);
      fHigh = DexiFltSingle.StrToFlt(aStr.substring(lPos + 1), aInvariant);
    }
  }

  public int CompareWith(DexiValue aValue) {
    return DexiValue.CompareValues(this, aValue, 1);
  }

  public void AssignValue(DexiValue aValue) {
    setAsFltInterval(aValue.getAsFltInterval());
  }

  public void IntoBounds(int aLow, int aHigh) {
    IntoBounds((double) aLow, (double) aHigh);
  }

  public void IntoBounds(double aLow, double aHigh) {
    // Each bound is clamped on its own; for example, 0.5:7 in [1, 5] becomes 1:5.
    fLow = Math.max(aLow, Math.min(aHigh, fLow));
    fHigh = Math.max(aLow, Math.min(aHigh, fHigh));
  }

  /**
   * Equal to a float value or a single number with the same bounds.
   */
  @Override
  public boolean EqualTo(DexiValue aValue) {
    boolean Result = false;
    Result = CanAssignLosslessly(aValue);
    // The bounds are compared as exact doubles, with no tolerance.
    Result = Result && aValue.getLowFloat() == fLow && aValue.getHighFloat() == fHigh;
    return Result;
  }

  @Override
  public boolean CanAssignLosslessly(DexiValue aValue) {
    return aValue != null && (aValue.getIsFloat() || aValue.getHasFltSingle());
  }

  @Override
  public void Clear() {
    fLow = 0.0;
    fHigh = 0.0;
  }
}
