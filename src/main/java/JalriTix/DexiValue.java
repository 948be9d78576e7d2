/*
 * Defines the abstract base for DEXi variable values: integer singles, intervals, sets and
 * distributions, plus float singles and intervals. Each subclass reports its kind through
 * getValueType, and the getIs* queries classify it by comparing that code against ranges of
 * DexiValueType constants. The public static helpers pass through the shared MetaClass.Instance to
 * the Meta* static methods, which create, copy, simplify, compare, print and parse values. Parsing
 * reads the shape of the text to choose a concrete subclass, then lets that subclass's
 * SetFromString read the content. Undo support snapshots a value by copying it, and restores it
 * through AssignValue.
 */
package JalriTix;

import TorvaRa.Distribution;
import TorvaRa.FltInterval;
import TorvaRa.IUndoable;
import TorvaRa.IntInterval;
import TorvaRa.Utils;
import TorvaRa.Values;

import RemObjects.Elements.RTL.Locale;

import java.util.ArrayList;

/**
 * Abstract base class of all variable values in DEXi package. 
 */
public abstract class DexiValue implements IUndoable {

  /**
   * The base reports None; every concrete subclass overrides this, and all the getIs* queries
   * depend on it.
   */
  public int getValueType() {
    int Result = 0;
    Result = DexiValueType.None;
    return Result;
  }
  
  public int getValueSize() {
    int Result = 0;
    Result = 1;
    return Result;
  }
  
  public boolean getIsInteger() {
    boolean Result = false;
    int valueType = getValueType();
    // Relies on the DexiValueType constants being ordered so that IntSingle through Distribution
    // form one contiguous block of integer-based kinds.
    Result = ((valueType >= DexiValueType.IntSingle) & (valueType <= DexiValueType.Distribution));
    return Result;
  }
  
  public boolean getIsFloat() {
    boolean Result = false;
    int valueType = getValueType();
    // Same range test for float kinds: any code from FltSingle to FltInterval counts as float.
    Result = ((valueType >= DexiValueType.FltSingle) & (valueType <= DexiValueType.FltInterval));
    return Result;
  }
  
  public boolean getIsSingle() {
    boolean Result = false;
    int valueType = getValueType();
    Result = ((valueType == DexiValueType.IntSingle) || (valueType == DexiValueType.FltSingle));
    return Result;
  }
  
  public boolean getIsInterval() {
    boolean Result = false;
    int valueType = getValueType();
    Result = ((valueType == DexiValueType.IntInterval) || (valueType == DexiValueType.FltInterval));
    return Result;
  }
  
  public boolean getIsSet() {
    boolean Result = false;
    Result = (getValueType() == DexiValueType.IntSet);
    return Result;
  }
  
  public boolean getIsDistribution() {
    boolean Result = false;
    Result = (getValueType() == DexiValueType.Distribution);
    return Result;
  }
  
  public boolean getIsDefined() {
    boolean Result = false;
    Result = true;
    return Result;
  }
  
  /**
   * The getHas* flags say whether a value's content could be held by a simpler type; the base
   * answers false, and SimplifyValue and CompactValue act only on overrides that answer true.
   */
  public boolean getHasIntSingle() {
    boolean Result = false;
    Result = false;
    return Result;
  }
  
  public boolean getHasIntInterval() {
    boolean Result = false;
    Result = false;
    return Result;
  }
  
  public boolean getHasIntSet() {
    boolean Result = false;
    Result = false;
    return Result;
  }
  
  public boolean getHasFltSingle() {
    boolean Result = false;
    Result = false;
    return Result;
  }
  
  public abstract int getAsInteger();
  public abstract void setAsInteger(int aValue);
  
  public abstract double getAsFloat();
  public abstract void setAsFloat(double aValue);
  
  public abstract int getLowInt();
  public abstract int getHighInt();
  
  public abstract double getLowFloat();
  public abstract double getHighFloat();
  
  public IntInterval getAsIntInterval() {
    IntInterval Result = new IntInterval();
    // Builds the interval from the integer bounds and clones it, so the caller owns an object that
    // no other holder shares.
    IntInterval interval = Values.IntInt(this.getLowInt(), this.getHighInt());
    if (interval != null) interval = (IntInterval)interval.clone();
    Result = interval;
    return Result;
  }
  
  public abstract void setAsIntInterval(IntInterval aValue);
  
  public FltInterval getAsFltInterval() {
    FltInterval Result = new FltInterval();
    // Float counterpart of getAsIntInterval: the interval spans getLowFloat to getHighFloat and is
    // cloned before it is returned.
    FltInterval interval = Values.FltInt(this.getLowFloat(), this.getHighFloat());
    if (interval != null) interval = (FltInterval)interval.clone();
    Result = interval;
    return Result;
  }
  
  public abstract void setAsFltInterval(FltInterval aValue);
  
  public abstract int[] getAsIntSet();
  public abstract void setAsIntSet(int[] aValue);
  
  public abstract Distribution getAsDistribution();
  public abstract void setAsDistribution(Distribution aValue);
  
  public String getAsString() {
    String Result = null;
    // Calls the instance formatter directly with invariant formatting and -1 for decimals; it does
    // not add the {} or <> wrapping that the static ToString adds.
    Result = this.ToString(true, -1);
    return Result;
  }
  
  public void setAsString(String aStr) {
    this.SetFromString(aStr, true);
  }
  
  public boolean getIsEmpty() {
    boolean Result = false;
    // Empty means the low bound is not at or below the high bound, e.g. low 3.0 and high 1.0; a
    // NaN bound also makes the comparison false and so counts as empty.
    Result = !(this.getLowFloat() <= this.getHighFloat());
    return Result;
  }
  
  // static
  public static DexiValue CreateValue(int aValueType) {
    // Each static helper below routes through MetaClass.Instance to the matching Meta* method, so
    // the logic lives in one place.
    return MetaClass.Instance.CreateValue(aValueType);
  }
  
  public static DexiValue CopyValue(DexiValue aValue) {
    return MetaClass.Instance.CopyValue(aValue);
  }
  
  public static DexiValue SimplifyValue(DexiValue aValue) {
    return MetaClass.Instance.SimplifyValue(aValue);
  }
  
  public static DexiValue CompactValue(DexiValue aValue) {
    return MetaClass.Instance.CompactValue(aValue);
  }
  
  public static int CompareValues(DexiValue aValue1, DexiValue aValue2, int aMethod) {
    return MetaClass.Instance.CompareValues(aValue1, aValue2, aMethod);
  }
  
  public static boolean ValueIsFloat(DexiValue aValue) {
    return MetaClass.Instance.ValueIsFloat(aValue);
  }
  
  public static boolean ValueIsInteger(DexiValue aValue) {
    return MetaClass.Instance.ValueIsInteger(aValue);
  }
  
  public static boolean ValueIsDefined(DexiValue aValue) {
    return MetaClass.Instance.ValueIsDefined(aValue);
  }
  
  public static boolean ValueIsUndefined(DexiValue aValue) {
    return MetaClass.Instance.ValueIsUndefined(aValue);
  }
  
  public static boolean ValuesAreEqual(DexiValue aVal1, DexiValue aVal2) {
    return MetaClass.Instance.ValuesAreEqual(aVal1, aVal2);
  }
  
  public static boolean IsUndefined(String aStr) {
    return MetaClass.Instance.IsUndefined(aStr);
  }
  
  public abstract String ToString(boolean aInvariant, int aDecimals);
  
  public static String ToString(DexiValue aValue, boolean aInvariant, int aDecimals) {
    return MetaClass.Instance.ToString(aValue, aInvariant, aDecimals);
  }
  
  public static DexiValue FromIntString(String aStr, boolean aInvariant) {
    return MetaClass.Instance.FromIntString(aStr, aInvariant);
  }
  
  public static DexiValue FromFltString(String aStr, boolean aInvariant) {
    return MetaClass.Instance.FromFltString(aStr, aInvariant);
  }
  
  public abstract void SetFromString(String aStr, boolean aInvariant);
  
  public static DexiValue FromString(String aStr, boolean aInvariant) {
    return MetaClass.Instance.FromString(aStr, aInvariant);
  }
  
  public void Clear() {
  }
  
  /**
   * True only for low <= aInt <= high; for example, an interval 2..5 contains 2 and 5 but not 6.
   */
  public boolean Member(int aInt) {
    boolean Result = false;
    Result = ((this.getLowInt() <= aInt) ? (aInt <= this.getHighInt()) : false);
    return Result;
  }
  
  public boolean Member(double aFlt) {
    boolean Result = false;
    Result = ((this.getLowFloat() > aFlt) ? false : !(aFlt > this.getHighFloat()));
    return Result;
  }
  
  /**
   * Two values count as the same only if their type codes match and EqualTo agrees; a null
   * argument gives false.
   */
  public boolean SameValue(DexiValue aValue) {
    boolean Result = false;
    Result = ((aValue == null) ? false : (this.getValueType() == aValue.getValueType()));
    Result = (Result ? this.EqualTo(aValue) : false);
    return Result;
  }
  
  public boolean EqualTo(DexiValue aValue) {
    boolean Result = false;
    // The base never reports equality, so SameValue, ValuesAreEqual and EqualStateAs return true
    // only for subclasses that override this.
    Result = false;
    return Result;
  }
  
  public abstract int CompareWith(DexiValue aValue);
  
  /**
   * Chooses the comparison by aMethod and returns a preference code from Values; an unknown
   * method, or a value that is neither integer nor float, leaves the result at 0.
   */
  public int CompareWith(DexiValue aValue, int aMethod) {
    int Result = 0;
    Result = 0;
    if (this.getIsInteger()) {
      // 0: single values, 1: intervals, 2: sets, 3: distributions
      // Integer methods: 0 singles, 1 intervals, 2 sets, 3 distributions; each case returns
      // immediately.
      switch (aMethod) {
        case 0:
          // Utils.Compare gives an ordering result, which IntToPrefCompare turns into a preference
          // code; aValue is assumed non-null.
          Result = Values.IntToPrefCompare(Utils.Compare(this.getAsInteger(), aValue.getAsInteger()));
          return Result;
        case 1:
        {
          // Both intervals are cloned before the comparison, so the Values routines cannot change
          // either operand's own state.
          IntInterval asIntInterval = this.getAsIntInterval();
          if (asIntInterval != null) asIntInterval = (IntInterval)asIntInterval.clone();
          IntInterval asIntInterval1 = aValue.getAsIntInterval();
          if (asIntInterval1 != null) asIntInterval1 = (IntInterval)asIntInterval1.clone();
          Result = Values.CompareIntInterval(asIntInterval, asIntInterval1);
          return Result;
        }
        case 2:
          // Compares the two values viewed as integer sets, whatever their concrete kind, since
          // each subclass supplies getAsIntSet.
          Result = Values.CompareIntSet(this.getAsIntSet(), aValue.getAsIntSet());
          return Result;
        case 3:
        {
          // Distributions are cloned for the same reason as intervals: the comparison works on
          // private copies.
          Distribution asDistribution = this.getAsDistribution();
          if (asDistribution != null) asDistribution = (Distribution)asDistribution.clone();
          Distribution asDistribution1 = aValue.getAsDistribution();
          if (asDistribution1 != null) asDistribution1 = (Distribution)asDistribution1.clone();
          Result = Values.CompareDistr(asDistribution, asDistribution1);
          return Result;
        }
      }
    }
    else if (this.getIsFloat()) {
      // 0: single values, 1: intervals
      switch (aMethod) {
        case 0:
          // Float singles compare through the same ordering-to-preference conversion as integer
          // singles; the float branch breaks out to the common return instead of returning in each
          // case.
          Result = Values.IntToPrefCompare(Utils.Compare(this.getAsFloat(), aValue.getAsFloat()));
          break;
        case 1:
        {
          FltInterval asFltInterval = this.getAsFltInterval();
          if (asFltInterval != null) asFltInterval = (FltInterval)asFltInterval.clone();
          FltInterval asFltInterval1 = aValue.getAsFltInterval();
          if (asFltInterval1 != null) asFltInterval1 = (FltInterval)asFltInterval1.clone();
          // Float intervals have no set or distribution method, so only methods 0 and 1 give a
          // result other than 0.
          Result = Values.CompareFltInterval(asFltInterval, asFltInterval1);
          break;
        }
      }
    }
    return Result;
  }
  
  public boolean CanAssignLosslessly(DexiValue aValue) {
    boolean Result = false;
    Result = false;
    return Result;
  }
  
  public abstract void AssignValue(DexiValue aValue);
  
  public boolean InBounds(int aLow, int aHigh) {
    boolean Result = false;
    boolean lInBounds;
    // An empty value counts as within any bounds, so IntoBounds and similar checks never reject
    // it.
    if (getIsEmpty())
      lInBounds = true;
    else {
      int lBound;
      lBound = getLowInt();
      // Both ends must lie inside [aLow, aHigh]; for example, value 2..4 passes for bounds 1..5
      // but fails for bounds 3..5 because the low end 2 is outside.
      lInBounds = (aLow <= lBound ? lBound <= aHigh : false);
      if (lInBounds) {
        lBound = getHighInt();
        lInBounds = aLow <= lBound ? lBound <= aHigh : false;
      }
    }
    Result = lInBounds;
    return Result;
  }
  
  public boolean InBounds(double aLow, double aHigh) {
    boolean Result = false;
    boolean lInBounds;
    // The float check has no empty shortcut: both float bounds must fall inside [aLow, aHigh], and
    // the test is written with negated comparisons.
    double lBound = getLowFloat();
    lInBounds = (aLow > lBound ? false : !(lBound > aHigh));
    if (lInBounds) {
      lBound = getHighFloat();
      lInBounds = (aLow > lBound) ? false : !(lBound > aHigh);
    }
    Result = lInBounds;
    return Result;
  }
  
  public abstract void IntoBounds(int aLow, int aHigh);
  public abstract void IntoBounds(double aLow, double aHigh);
  
  public void Normalize(int aNorm) {
  }
  
  // implementation of IUndoable-----------------------------------------------
  public final void CollectUndoableObjects(ArrayList<IUndoable> aList) {
  }
  
  public final boolean EqualStateAs(IUndoable aObj) {
    boolean Result = false;
    {DexiValue lVal = ((!(aObj instanceof DexiValue)) ? null : (DexiValue)aObj);
    if (lVal == null) return false;
    Result = lVal.EqualTo(this);}
    return Result;
  }
  
  public final IUndoable GetUndoState() {
    IUndoable Result = null;
    // The snapshot is a separate copy made through CopyValue, so later changes to this value do
    // not alter the stored undo state.
    DexiValue lVal = GetMetaClass().CopyValue(this);
    Result = lVal;
    return Result;
  }
  
  public final void SetUndoState(IUndoable aState) {
    // The state must be a DexiValue, as GetUndoState produces; any other object raises
    // ClassCastException here, before AssignValue copies the content back into this instance.
    DexiValue lValue = (DexiValue)aState;
    this.AssignValue(lValue);
  }
  
  // implementation of Reflection-----------------------------------------------
  public MetaClass GetMetaClass() {
    return MetaClass.Instance;
  }
  
  
  /**
   * A singleton token that carries the static operations, so they can be called through an
   * instance and reached from GetMetaClass.
   */
  public static class MetaClass {
    // static class methods and properties
    public static final MetaClass Instance = new MetaClass();
    
    /**
     * Protected so that only this class, subclasses or the package can create further tokens; all
     * shown code uses Instance.
     */
    protected MetaClass() {}
    
    public Class ActualType() {return DexiValue.class;}
    
    public static Class op_Implicit(MetaClass aInst) {return aInst.ActualType();}
    
    public Object new_() throws Throwable {
      Object Result = null;
      // The base type is abstract, so creating an instance through the token always throws.
      throw new Throwable("abstract method");
    }
    
    // static methods called on token instance
    
    public DexiValue CreateValue(int aValueType) {
      return DexiValue.MetaCreateValue(this, aValueType);
    }
    
    public DexiValue CopyValue(DexiValue aValue) {
      return DexiValue.MetaCopyValue(this, aValue);
    }
    
    public DexiValue SimplifyValue(DexiValue aValue) {
      return DexiValue.MetaSimplifyValue(this, aValue);
    }
    
    public DexiValue CompactValue(DexiValue aValue) {
      return DexiValue.MetaCompactValue(this, aValue);
    }
    
    public int CompareValues(DexiValue aValue1, DexiValue aValue2, int aMethod) {
      return DexiValue.MetaCompareValues(this, aValue1, aValue2, aMethod);
    }
    
    public boolean ValueIsFloat(DexiValue aValue) {
      return DexiValue.MetaValueIsFloat(this, aValue);
    }
    
    public boolean ValueIsInteger(DexiValue aValue) {
      return DexiValue.MetaValueIsInteger(this, aValue);
    }
    
    public boolean ValueIsDefined(DexiValue aValue) {
      return DexiValue.MetaValueIsDefined(this, aValue);
    }
    
    public boolean ValueIsUndefined(DexiValue aValue) {
      return DexiValue.MetaValueIsUndefined(this, aValue);
    }
    
    public boolean ValuesAreEqual(DexiValue aVal1, DexiValue aVal2) {
      return DexiValue.MetaValuesAreEqual(this, aVal1, aVal2);
    }
    
    public boolean IsUndefined(String aStr) {
      return DexiValue.MetaIsUndefined(this, aStr);
    }
    
    public String ToString(DexiValue aValue, boolean aInvariant, int aDecimals) {
      return DexiValue.MetaToString(this, aValue, aInvariant, aDecimals);
    }
    
    public DexiValue FromIntString(String aStr, boolean aInvariant) {
      return DexiValue.MetaFromIntString(this, aStr, aInvariant);
    }
    
    public DexiValue FromFltString(String aStr, boolean aInvariant) {
      return DexiValue.MetaFromFltString(this, aStr, aInvariant);
    }
    
    public DexiValue FromString(String aStr, boolean aInvariant) {
      return DexiValue.MetaFromString(this, aStr, aInvariant);
    }
    
  }
  
  /**
   * Each known type code gives a fresh default value: integer single 0, float single 0.0, or an
   * empty interval, set or distribution.
   */
  public static DexiValue MetaCreateValue(DexiValue.MetaClass meta, int aValueType) {
    DexiValue Result = null;
    DexiValue value;
    switch (aValueType) {
      case DexiValueType.Undefined:
        value = new DexiUndefinedValue();
        break;
      
      case DexiValueType.IntSingle:
        value = new DexiIntSingle(0);
        break;
      
      case DexiValueType.IntInterval:
        value = new DexiIntInterval();
        break;
      
      case DexiValueType.IntSet:
        value = new DexiIntSet(null);
        break;
      
      case DexiValueType.Distribution:
        value = new DexiDistribution();
        break;
      
      case DexiValueType.FltSingle:
        value = new DexiFltSingle(0.0d);
        break;
      
      case DexiValueType.FltInterval:
        value = new DexiFltInterval();
        break;
      
      default:
        // Codes not listed here, including None, give null instead of throwing.
        value = null;
        break;
    }
    if (value == null) return null;
    Result = value;
    return Result;
  }
  
  public static DexiValue MetaCopyValue(DexiValue.MetaClass meta, DexiValue aValue) {
    DexiValue Result = null;
    if (aValue == null)
      Result = null;
    else {
      int valueType = aValue.getValueType();
      // Makes a blank value of the same type and then copies the content into it; aValue's type
      // must be one that CreateValue handles, otherwise Result is null when AssignValue is called.
      Result = meta.CreateValue(valueType);
      Result.AssignValue(aValue);
    }
    return Result;
  }
  
  /**
   * Returns the argument itself when it is already the simplest class, or when nothing simpler
   * applies; otherwise it returns a new value and leaves the original unchanged.
   */
  public static DexiValue MetaSimplifyValue(DexiValue.MetaClass meta, DexiValue aValue) {
    DexiValue Result = null;
    Result = aValue;
    if (aValue == null) return Result;
    if (aValue.getIsInteger()) {
      // Checks run from single to interval to set, so a value whose content fits a single integer
      // becomes a DexiIntSingle even if it would also fit an interval.
      if (aValue.getHasIntSingle()) {
        if ((!(aValue instanceof DexiIntSingle))) Result = new DexiIntSingle(aValue.getAsInteger());
      }
      else if (aValue.getHasIntInterval()) {
        if (!(aValue instanceof DexiIntInterval)) {
          IntInterval asIntInterval = aValue.getAsIntInterval();
          if (asIntInterval != null) asIntInterval = (IntInterval)asIntInterval.clone();
          Result = new DexiIntInterval(asIntInterval);
        }
      }
      else if (aValue.getHasIntSet())
        if ((!(aValue instanceof DexiIntSet))) Result = new DexiIntSet(aValue.getAsIntSet());
    }
    else if (aValue.getIsFloat()) {
      // For float values only the single form is tried; float intervals are never reduced to
      // another type.
      if (aValue.getHasFltSingle())
        if ((!(aValue instanceof DexiFltSingle))) Result = new DexiFltSingle(aValue.getAsFloat());
    }
    return Result;
  }
  
  /**
   * Same reduction order as SimplifyValue, but it checks the getHas* flags directly and not the
   * value's integer or float category first.
   */
  public static DexiValue MetaCompactValue(DexiValue.MetaClass meta, DexiValue aValue) {
    DexiValue Result = null;
    Result = aValue;
    if (aValue == null) return Result;
    if (aValue.getHasIntSingle()) {
      if ((!(aValue instanceof DexiIntSingle))) Result = new DexiIntSingle(aValue.getAsInteger());
    }
    else if (aValue.getHasIntInterval()) {
      if ((!(aValue instanceof DexiIntInterval))) {
        IntInterval asIntInterval = aValue.getAsIntInterval();
        if (asIntInterval != null) asIntInterval = (IntInterval)asIntInterval.clone();
        Result = new DexiIntInterval(asIntInterval);
      }
    }
    else if (aValue.getHasIntSet()) {
      if ((!(aValue instanceof DexiIntSet))) Result = new DexiIntSet(aValue.getAsIntSet());
    }
    else if (aValue.getHasFltSingle()) {
      if ((!(aValue instanceof DexiFltSingle))) Result = new DexiFltSingle(aValue.getAsFloat());
    }
    return Result;
  }
  
  public static int MetaCompareValues(DexiValue.MetaClass meta, DexiValue aValue1, DexiValue aValue2, int aMethod) {
    int Result = 0;
    // The same reference gives PrefEqual, which also covers two nulls; if either side is null or
    // undefined the result is PrefNone; only two defined values reach CompareWith.
    Result = (aValue1 == aValue2) ? Values.PrefEqual : ((MetaClass.Instance.ValueIsDefined(aValue1)) ? (MetaClass.Instance.ValueIsDefined(aValue2)) : false) ? aValue1.CompareWith(aValue2, aMethod) : Values.PrefNone;
    return Result;
  }
  
  public static boolean MetaValueIsFloat(DexiValue.MetaClass meta, DexiValue aValue) {
    boolean Result = false;
    Result = (aValue != null) ? aValue.getIsFloat() : false;
    return Result;
  }
  
  public static boolean MetaValueIsInteger(DexiValue.MetaClass meta, DexiValue aValue) {
    boolean Result = false;
    Result = (aValue != null) ? aValue.getIsInteger() : false;
    return Result;
  }
  
  public static boolean MetaValueIsDefined(DexiValue.MetaClass meta, DexiValue aValue) {
    boolean Result = false;
    Result = (aValue != null) ? aValue.getIsDefined() : false;
    return Result;
  }
  
  public static boolean MetaValueIsUndefined(DexiValue.MetaClass meta, DexiValue aValue) {
    boolean Result = false;
    // Undefined is the exact opposite of ValueIsDefined, so a null value counts as undefined.
    Result = !meta.ValueIsDefined(aValue);
    return Result;
  }
  
  public static boolean MetaValuesAreEqual(DexiValue.MetaClass meta, DexiValue aVal1, DexiValue aVal2) {
    boolean Result = false;
    // Identical references, including two nulls, are equal; a null first value equals only a null
    // second; otherwise the first value's EqualTo decides, and it may receive a null argument.
    Result = (aVal1 == aVal2) ? true : ((aVal1 == null) ? aVal2 == null : aVal1.EqualTo(aVal2));
    return Result;
  }
  
  public static boolean MetaIsUndefined(DexiValue.MetaClass meta, String aStr) {
    boolean Result = false;
    // Null or empty text does not count as undefined here; the string parsers test for it first
    // and return null on their own.
    if (RemObjects.Elements.RTL.String.IsNullOrEmpty(aStr)) return false;
    // The text is lowercased using the current locale, so that "Undefined" or "UNDEF" match as
    // well.
    aStr = aStr.toLowerCase(Locale.op_Implicit(Locale.getCurrent()));
    boolean lUndefined;
    if (RemObjects.Elements.RTL.String.op_Equality(aStr, '?'))
      lUndefined = true;
    else {
      // Any text containing "undef" counts as undefined, for example "undefined" or "value undef".
      lUndefined = ("undef".length() == 0) ? true : aStr.contains("undef");
    }
    Result = lUndefined;
    return Result;
  }
  
  public static String MetaToString(DexiValue.MetaClass meta, DexiValue aValue, boolean aInvariant, int aDecimals) {
    String Result = null;
    if (aValue == null)
      Result = "";
    else {
      // The subclass's formatter supplies the text; only defined values may get extra wrapping.
      Result = aValue.ToString(aInvariant, aDecimals);
      if (aValue.getIsDefined()) {
        boolean bracketed = false;
        char braceChar = 0;
        boolean startsBracket;
        if (Result.length() <= 0)
          startsBracket = false;
        else {
          braceChar = 0;
          braceChar = Result.charAt(0);
          startsBracket = braceChar == '{';
        }
        bracketed = startsBracket;
        if (bracketed)
          bracketed = true;
        else {
          startsBracket = false;
          char angleChar = 0;
          if (Result.length() <= 0)
            startsBracket = false;
          else {
            angleChar = 0;
            angleChar = Result.charAt(0);
            startsBracket = angleChar == '<';
          }
          bracketed = startsBracket;
        }
        // Only sets and distributions are wrapped, and only if the text does not already start
        // with { or <; for example, a set that prints as 1;3 becomes {1;3}, so FromIntString can
        // read it back as a set.
        if ((!bracketed)) {
          if (aValue.getIsSet())
            Result = RemObjects.Elements.System.__Global.op_Addition(RemObjects.Elements.System.__Global.op_Addition("{", Result), "}");
          else if (aValue.getIsDistribution())
            Result = RemObjects.Elements.System.__Global.op_Addition(RemObjects.Elements.System.__Global.op_Addition("<", Result), ">");
        }
      }
    }
    return Result;
  }
  
  public static DexiValue MetaFromIntString(DexiValue.MetaClass meta, String aStr, boolean aInvariant) {
    try {
      // {...} as a set, <...> as a distribution, low:high as an interval, otherwise a single value
      DexiValue Result = null;
      // Null or empty input gives null and not an error; undefined markers give a
      // DexiUndefinedValue before any structural parsing.
      if (RemObjects.Elements.RTL.String.IsNullOrEmpty(aStr)) return Result;
      Result = null;
      if (meta.IsUndefined(aStr)) {
        Result = new DexiUndefinedValue();
        return Result;
      }
      else {
        try {
          boolean startsBrace = false;
          char braceStartChar = 0;
          if (aStr.length() <= 0)
            startsBrace = false;
          else {
            braceStartChar = 0;
            braceStartChar = aStr.charAt(0);
            startsBrace = braceStartChar == '{';
          }
          boolean isSet = false;
          if (startsBrace) {
            boolean endsBrace = false;
            int len = 0;
            char braceEndChar = 0;
            if (aStr.length() <= 0)
              endsBrace = false;
            else {
              len = aStr.length() - 1;
              braceEndChar = 0;
              braceEndChar = aStr.charAt(len);
              endsBrace = braceEndChar == '}';
            }
            // A set needs both the opening { and the closing }; text with only the opening brace
            // is not treated as a set.
            isSet = endsBrace;
          }
          if (isSet) {
            Result = new DexiIntSet(null);
            // Strips the outer brace pair and keeps only the inner text, so "{}" leaves an empty
            // string for DexiIntSet.SetFromString.
            aStr = aStr.substring(1, 1 + (aStr.length() - 2));
          }
          else {
            boolean startsAngle = false;
            char angleStartChar = 0;
            if (aStr.length() <= 0)
              startsAngle = false;
            else {
              angleStartChar = 0;
              angleStartChar = aStr.charAt(0);
              startsAngle = angleStartChar == '<';
            }
            boolean isDistr = false;
            if (startsAngle) {
              boolean endsAngle = false;
              int len = 0;
              char angleEndChar = 0;
              if (aStr.length() <= 0)
                endsAngle = false;
              else {
                len = aStr.length() - 1;
                angleEndChar = 0;
                angleEndChar = aStr.charAt(len);
                endsAngle = angleEndChar == '>';
              }
              isDistr = endsAngle;
            }
            if (isDistr) {
              Result = new DexiDistribution();
              // The distribution's angle brackets are stripped the same way before the content is
              // parsed.
              aStr = aStr.substring(1, 1 + (aStr.length() - 2));
            }
            else if ((":".length() == 0 ? true : aStr.contains(":")))
              Result = new DexiIntInterval();
            else
              Result = new DexiIntSingle(0);
          }
          // The chosen subclass does the actual parsing, and any failure in it is caught below.
          Result.SetFromString(aStr, aInvariant);
        }
        catch (Throwable e) {
          // Every failure in the structural parse or in SetFromString turns into one EDexiError;
          // the message quotes aStr, which for sets and distributions has already had its outer
          // brackets removed.
          throw new EDexiError(RemObjects.Elements.RTL.String.Format("Errorneous Integer value(s): \"{0}\"", new Object[] {aStr}));
        }
      }
      return Result;
    }
    catch (Throwable undeclared) {
      // Passes on whatever was thrown, including the EDexiError above, without declaring checked
      // exceptions.
      throw sneakyThrow(undeclared);
    }
  }
  
  public static DexiValue MetaFromFltString(DexiValue.MetaClass meta, String aStr, boolean aInvariant) {
    try {
      DexiValue Result = null;
      if (RemObjects.Elements.RTL.String.IsNullOrEmpty(aStr)) return Result;
      Result = null;
      if (meta.IsUndefined(aStr)) {
        Result = new DexiUndefinedValue();
        return Result;
      }
      // Float text has no set or distribution form: only the interval and single forms are
      // recognised.
      if ((RemObjects.Elements.RTL.String.IsNullOrEmpty(aStr) ? true : RemObjects.Elements.RTL.String.op_Equality(aStr, '?'))) return Result;
      // low:high as an interval, otherwise a single value
      try {
        // A colon selects a float interval, for example "0.5:1.5"; otherwise the text is parsed as
        // a float single.
        if ((":".length() == 0 ? true : aStr.contains(":")))
          Result = new DexiFltInterval();
        else
          Result = new DexiFltSingle(0.0d);
        Result.SetFromString(aStr, aInvariant);
      }
      catch (Throwable e) {
        // A parse failure is reported as an EDexiError that quotes the original input.
        throw new EDexiError(RemObjects.Elements.RTL.String.Format("Errorneous Float value(s): \"{0}\"", new Object[] {aStr}));
      }
      return Result;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }
  
  public static DexiValue MetaFromString(DexiValue.MetaClass meta, String aStr, boolean aInvariant) {
    try {
      DexiValue Result = null;
      if (RemObjects.Elements.RTL.String.IsNullOrEmpty(aStr)) return Result;
      Result = null;
      if (meta.IsUndefined(aStr)) {
        Result = new DexiUndefinedValue();
        return Result;
      }
      else {
        try {
          // Integer parsing is tried first, so text in any integer form gives an integer-based
          // value even if it could also be read as a float.
          Result = meta.FromIntString(aStr, aInvariant);
        }
        catch (Throwable intError) {
          try {
            // Only when the integer parse throws is the same text tried as a float; if that also
            // fails, one combined error is raised.
            Result = meta.FromFltString(aStr, aInvariant);
          }
          catch (Throwable e) {
            throw new EDexiError(RemObjects.Elements.RTL.String.Format("Errorneous value(s): \"{0}\"", new Object[] {aStr}));
          }
        }
      }
      return Result;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }
  
  // Rethrows any exception without declaring it in the method signature.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original Throwable is thrown unchanged and the
    // compiler treats the method as throwing only T.
    throw (T) thrown;
  }
}
