/*
 * Turns a string into a key for comparison: the string itself when aCaseSensitive is set,
 * otherwise its upper case in the current locale.
 */
package JalriTix;

import RemObjects.Elements.RTL.Locale;

final class MakeUniqueAttributeIDsClosure {

    // fields
    public boolean aCaseSensitive;

    // constructors
    public MakeUniqueAttributeIDsClosure() {
    }

    String MakeIdKey(String aStr) {
        String Result = null;
        // A null string gives a null key in either mode.
        Result = (this.aCaseSensitive ? aStr : (((aStr == null) ? null : aStr.toUpperCase(Locale.op_Implicit(Locale.getCurrent())))));
        return Result;
    }

}
