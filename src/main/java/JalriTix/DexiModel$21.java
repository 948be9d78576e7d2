package JalriTix;

import RemObjects.Elements.RTL.Locale;

final class DexiModel$21 {

    // fields
    public boolean aCaseSensitive;

    // constructors
    public DexiModel$21() {
    }

    String MakeUniqueAttributeIDs$MakeIdKey(String aStr) {
        String __Result = null;
        // Case-insensitive keys are upper-cased in the current locale; null stays null.
        __Result = (this.aCaseSensitive ? aStr : (((aStr == null) ? null : aStr.toUpperCase(Locale.op_Implicit(Locale.getCurrent())))));
        return __Result;
    }

}
