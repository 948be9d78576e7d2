// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

import RemObjects.Elements.ArrayUtils;
import RemObjects.Elements.System.__Global;

// Static helpers for java.lang.String (the simple name String means this class in this package).
public class String {
	public static final char[] WhiteSpaceCharacters = { ' ', '\t', '\n', '\u000B', '\f', '\r', '\u0085', '\u00A0',
			'\u1680', '\u2000', '\u2001', '\u2002', '\u2003', '\u2004', '\u2005', '\u2006', '\u2007', '\u2008',
			'\u2009', '\u200A', '\u2028', '\u2029', '\u202F', '\u205F', '\u3000' };

	// Fills .NET-style {n} placeholders; {{ and }} stand for single braces, a null argument for "".
	public static java.lang.String Format(java.lang.String aFormat, Object[] aArgs) {
		StringBuilder Result = new StringBuilder();
		int i = 0;
		while (i < aFormat.length()) {
			char c = aFormat.charAt(i);
			if ((c == '{' || c == '}') && i + 1 < aFormat.length() && aFormat.charAt(i + 1) == c) {
				Result.append(c);
				i += 2;
			} else if (c == '{') {
				int lEnd = aFormat.indexOf('}', i);
				if (lEnd < 0) throw new IllegalArgumentException("Unclosed format item in \"" + aFormat + "\"");
				Object lArg = aArgs[Integer.parseInt(aFormat.substring(i + 1, lEnd).trim())];
				if (lArg != null) Result.append(lArg);
				i = lEnd + 1;
			} else {
				Result.append(c);
				i++;
			}
		}
		return Result.toString();
	}

	public static Iterable<Character> GetSequence__$mapped(java.lang.String aString) {
		return ArrayUtils.asIterable(aString.toCharArray());
	}

	public static boolean IsNullOrEmpty(java.lang.String aString) {
		return aString == null || aString.isEmpty();
	}

	// Null items are joined as "".
	public static java.lang.String Join(java.lang.String aSeparator, Iterable<java.lang.String> aValues) {
		StringBuilder Result = new StringBuilder();
		boolean lFirst = true;
		for (java.lang.String lValue : aValues) {
			if (!lFirst && aSeparator != null) Result.append(aSeparator);
			if (lValue != null) Result.append(lValue);
			lFirst = false;
		}
		return Result.toString();
	}

	public static java.lang.String op_Addition(java.lang.String aLeft, java.lang.String aRight) {
		return __Global.op_Addition(aLeft, aRight);
	}

	public static boolean op_Equality(java.lang.String aLeft, java.lang.String aRight) {
		return aLeft == null ? aRight == null : aLeft.equals(aRight);
	}

	public static boolean op_Equality(java.lang.String aLeft, char aRight) {
		return __Global.op_Equality(aLeft, aRight);
	}

	public static java.lang.String op_Implicit(char aChar) {
		return java.lang.String.valueOf(aChar);
	}

	public static boolean StartsWith__$mapped____(java.lang.String aString, java.lang.String aPrefix, boolean aIgnoreCase) {
		return aString.regionMatches(aIgnoreCase, 0, aPrefix, 0, aPrefix.length());
	}

	public static char[] ToCharArray__$mapped(java.lang.String aString) {
		return aString.toCharArray();
	}

	public static java.lang.String Trim__$mapped__(java.lang.String aString, char[] aChars) {
		int lStart = 0;
		while (lStart < aString.length() && IsIn(aString.charAt(lStart), aChars)) lStart++;
		return TrimEnd__$mapped__(aString.substring(lStart), aChars);
	}

	public static java.lang.String TrimEnd__$mapped__(java.lang.String aString, char[] aChars) {
		int lEnd = aString.length();
		while (lEnd > 0 && IsIn(aString.charAt(lEnd - 1), aChars)) lEnd--;
		return aString.substring(0, lEnd);
	}

	private static boolean IsIn(char aChar, char[] aChars) {
		for (char c : aChars) {
			if (c == aChar) return true;
		}
		return false;
	}
}
