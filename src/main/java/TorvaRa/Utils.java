package TorvaRa;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import RemObjects.Elements.System.VarParameter;

//***************************************************************************
// Utils - general static helpers for strings, numbers, arrays and indices
//***************************************************************************

public class Utils {

	//***************************************************************************
	// Comparison
	//***************************************************************************

	public static boolean BothNonNil(Object aObj1, Object aObj2) {
		boolean Result = false;
		Result = aObj1 != null && aObj2 != null;
		return Result;
	}

	/**
	 * -1, 0 or 1 as aInt1 is lower than, equal to or greater than aInt2.
	 */
	public static int Compare(int aInt1, int aInt2) {
		int Result = 0;
		Result = aInt1 < aInt2 ? -1 : aInt1 > aInt2 ? 1 : 0;
		return Result;
	}

	public static int Compare(double aFlt1, double aFlt2) {
		int Result = 0;
		Result = aFlt1 < aFlt2 ? -1 : aFlt1 > aFlt2 ? 1 : 0;
		return Result;
	}

	public static void SwapInt(VarParameter<Integer> aInt1, VarParameter<Integer> aInt2) {
		Integer lInt = aInt1.Value;
		aInt1.Value = aInt2.Value;
		aInt2.Value = lInt;
	}

	public static int RoundUp(double aFlt) {
		int Result = 0;
		Result = (int) Math.ceil(aFlt);
		return Result;
	}

	//***************************************************************************
	// Strings
	//***************************************************************************

	public static String IntToStr(int aInt) {
		return Integer.toString(aInt);
	}

	/**
	 * aDecimals >= 0 gives exactly that many decimals (rounded half up); -1 gives the shortest
	 * plain form, without trailing zeros or exponent (1.5, 2, 0.25). aInvariant uses '.',
	 * otherwise the current locale's decimal separator.
	 */
	public static String FltToStr(double aFlt, int aDecimals, boolean aInvariant) {
		String Result = null;
		if (Double.isNaN(aFlt) || Double.isInfinite(aFlt)) {
			return Double.toString(aFlt);
		}
		BigDecimal lDec = BigDecimal.valueOf(aFlt);
		lDec = aDecimals < 0 ? lDec.stripTrailingZeros() : lDec.setScale(aDecimals, RoundingMode.HALF_UP);
		Result = lDec.toPlainString();
		if (!aInvariant) {
			Result = Result.replace('.', DecimalFormatSymbols.getInstance().getDecimalSeparator());
		}
		return Result;
	}

	public static String FltToStr(double aFlt, boolean aInvariant) {
		return FltToStr(aFlt, -1, aInvariant);
	}

	/**
	 * Local date and time with the calendar's zone offset, e.g. 2026-12-17T23:28:02+01:00 (Z for
	 * UTC).
	 */
	public static String ISODateTimeStr(Calendar aDateTime) {
		String Result = null;
		SimpleDateFormat lFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
		lFormat.setTimeZone(aDateTime.getTimeZone());
		Result = lFormat.format(aDateTime.getTime());
		return Result;
	}

	public static String ChStr(int aCount, char aChar) {
		String Result = null;
		Result = aCount <= 0 ? "" : String.valueOf(aChar).repeat(aCount);
		return Result;
	}

	public static String ChString(int aCount, String aStr) {
		String Result = null;
		Result = aCount <= 0 ? "" : aStr.repeat(aCount);
		return Result;
	}

	/**
	 * Pads on the right with aChar up to aLength; a longer string is kept whole.
	 */
	public static String PadTo(String aStr, int aLength, char aChar) {
		String Result = null;
		Result = aStr == null ? "" : aStr;
		Result = Result + ChStr(aLength - Result.length(), aChar);
		return Result;
	}

	/**
	 * aDelim goes between only when aStr is not empty: ("1", "2", ".") gives "1.2".
	 */
	public static String AppendStr(String aStr, String aAdd, String aDelim) {
		String Result = null;
		Result = (aStr == null || aStr.isEmpty()) ? aAdd : aStr + aDelim + aAdd;
		return Result;
	}

	/**
	 * Characters aFrom through aTo, both inclusive and 0-based; aTo < aFrom gives "".
	 */
	public static String CopyFromTo(String aStr, int aFrom, int aTo) {
		String Result = null;
		Result = aTo < aFrom ? "" : aStr.substring(aFrom, aTo + 1);
		return Result;
	}

	/**
	 * Lines end at CR, LF or CRLF. A text ending in a break gives an empty last line.
	 */
	public static ArrayList<String> BreakToLines(String aText) {
		ArrayList<String> Result = null;
		if (aText == null) {
			return Result;
		}
		Result = new ArrayList<String>(Arrays.asList(aText.split("\r\n|\r|\n", -1)));
		return Result;
	}

	/**
	 * Each word keeps one trailing space in place of the white space after it ("ab  cd" gives
	 * "ab " and "cd"); leading white space gives a single " ". The words alone would be glued
	 * together on a line, since ParagraphBuilder adds no breaks between them; with the space
	 * inside the word, words on a line read one space apart and a line may only end in a space.
	 */
	public static ArrayList<String> BreakWords(String aText) {
		ArrayList<String> Result = null;
		if (aText == null) {
			return Result;
		}
		Result = new ArrayList<String>();
		StringBuilder lWord = new StringBuilder();
		int i = 0;
		while (i < aText.length()) {
			if (Character.isWhitespace(aText.charAt(i))) {
				while (i < aText.length() && Character.isWhitespace(aText.charAt(i))) {
					i++;
				}
				lWord.append(' ');
				Result.add(lWord.toString());
				lWord.setLength(0);
			} else {
				lWord.append(aText.charAt(i));
				i++;
			}
		}
		if (lWord.length() > 0) {
			Result.add(lWord.toString());
		}
		return Result;
	}

	public static String HtmlString(String aStr) {
		if (aStr == null) {
			return "";
		}
		StringBuilder Result = new StringBuilder();
		for (int i = 0; i < aStr.length(); i++) {
			char lChar = aStr.charAt(i);
			switch (lChar) {
				case '&': Result.append("&amp;"); break;
				case '<': Result.append("&lt;"); break;
				case '>': Result.append("&gt;"); break;
				case '"': Result.append("&quot;"); break;
				case '\'': Result.append("&#39;"); break;
				default: Result.append(lChar); break;
			}
		}
		return Result.toString();
	}

	/**
	 * Escapes for use inside JSON quotes; control characters other than \n, \r and \t become
	 * \\uXXXX.
	 */
	public static String JsonString(String aStr) {
		if (aStr == null) {
			return "";
		}
		StringBuilder Result = new StringBuilder();
		for (int i = 0; i < aStr.length(); i++) {
			char lChar = aStr.charAt(i);
			switch (lChar) {
				case '"': Result.append("\\\""); break;
				case '\\': Result.append("\\\\"); break;
				case '\n': Result.append("\\n"); break;
				case '\r': Result.append("\\r"); break;
				case '\t': Result.append("\\t"); break;
				default:
					if (lChar < 0x20) {
						Result.append(String.format("\\u%04x", (int) lChar));
					} else {
						Result.append(lChar);
					}
					break;
			}
		}
		return Result.toString();
	}

	//***************************************************************************
	// Arrays
	//***************************************************************************

	public static boolean[] NewBoolArray(int aCount, boolean aValue) {
		boolean[] Result = new boolean[aCount];
		Arrays.fill(Result, aValue);
		return Result;
	}

	public static double[] NewFltArray(int aCount, double aValue) {
		double[] Result = new double[aCount];
		Arrays.fill(Result, aValue);
		return Result;
	}

	public static int[] NewIntArray(int aCount, int aValue) {
		int[] Result = new int[aCount];
		Arrays.fill(Result, aValue);
		return Result;
	}

	/**
	 * aCount values: aStart, aStart + aStep, ...
	 */
	public static int[] RangeArray(int aCount, int aStart, int aStep) {
		int[] Result = new int[Math.max(0, aCount)];
		for (int i = 0; i < Result.length; i++) {
			Result[i] = aStart + i * aStep;
		}
		return Result;
	}

	/**
	 * Elements aFrom through aTo inclusive; aTo = -1 means through the last one.
	 */
	public static int[] CopyIntArray(int[] aArray, int aFrom, int aTo) {
		int[] Result = null;
		if (aArray == null) {
			return Result;
		}
		Result = Arrays.copyOfRange(aArray, aFrom, (aTo < 0 ? aArray.length - 1 : aTo) + 1);
		return Result;
	}

	public static boolean[] CopyBoolArray(boolean[] aArray, int aFrom, int aTo) {
		boolean[] Result = null;
		if (aArray == null) {
			return Result;
		}
		Result = Arrays.copyOfRange(aArray, aFrom, (aTo < 0 ? aArray.length - 1 : aTo) + 1);
		return Result;
	}

	//***************************************************************************
	// Indices: where an index into a list goes when the list changes
	//***************************************************************************

	/**
	 * An item is inserted at aIns: indices from aIns on move up by one.
	 */
	public static int InsertIndex(int aIdx, int aIns) {
		int Result = 0;
		Result = aIdx >= aIns ? aIdx + 1 : aIdx;
		return Result;
	}

	/**
	 * The item at aDel is deleted: indices above aDel move down by one. aIdx = aDel stays, so it
	 * then names the next item; callers that must drop it test for that themselves.
	 */
	public static int DeleteIndex(int aIdx, int aDel) {
		int Result = 0;
		Result = aIdx > aDel ? aIdx - 1 : aIdx;
		return Result;
	}

	/**
	 * The item at aFrom is taken out and inserted so that it ends at aTo; the items between shift
	 * by one towards aFrom.
	 */
	public static int MoveIndex(int aIdx, int aFrom, int aTo) {
		int Result = 0;
		if (aIdx == aFrom) {
			Result = aTo;
		} else if (aFrom < aTo && aIdx > aFrom && aIdx <= aTo) {
			Result = aIdx - 1;
		} else if (aTo < aFrom && aIdx >= aTo && aIdx < aFrom) {
			Result = aIdx + 1;
		} else {
			Result = aIdx;
		}
		return Result;
	}

	public static int ExchangeIndex(int aIdx, int aIdx1, int aIdx2) {
		int Result = 0;
		Result = aIdx == aIdx1 ? aIdx2 : aIdx == aIdx2 ? aIdx1 : aIdx;
		return Result;
	}

}
