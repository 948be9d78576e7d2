// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

public class Convert {
	// Parses up to 8 hex digits; values above 0x7FFFFFFF come back as negative ints (same bits).
	public static int HexStringToUInt32(java.lang.String aString) {
		return (int) Long.parseLong(aString, 16);
	}

	// Upper-case hex, zero-padded on the left to aDigits.
	public static java.lang.String ToHexString(long aValue, int aDigits) {
		java.lang.String lHex = Long.toHexString(aValue).toUpperCase();
		StringBuilder Result = new StringBuilder();
		for (int i = lHex.length(); i < aDigits; i++) Result.append('0');
		return Result.append(lHex).toString();
	}
}
