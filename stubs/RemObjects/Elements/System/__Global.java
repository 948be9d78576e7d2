// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.System;

public class __Global {
	// Concatenation with null taken as "".
	public static String op_Addition(String aLeft, String aRight) {
		return (aLeft == null ? "" : aLeft) + (aRight == null ? "" : aRight);
	}

	// True when the string is exactly the one character.
	public static boolean op_Equality(String aLeft, char aRight) {
		return aLeft != null && aLeft.length() == 1 && aLeft.charAt(0) == aRight;
	}
}
