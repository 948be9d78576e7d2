package JalriTix;

import TorvaRa.Utils;

import RemObjects.Elements.ArrayUtils;
import RemObjects.Elements.Linq.__Extensions;
import RemObjects.Elements.RTL.ArgumentOutOfRangeException;

import java.util.ArrayList;

/// <summary><c>DexiValueTokenizer</c> splits a string to <see cref="JalriTix.DexiValueToken"/> elements.<br/>
/// </summary>
/// <remarks>The string <c>aStr</c> contains <i>value</i> in serialized form.</remarks>
/// <seealso cref="DexiValue"/>
/// <seealso cref="DexiDiscrete"/>
public class DexiValueTokenizer {
	/**
	 * Inside a quoted run these characters are not delimiters. Tokenize counts ';' as list, ':' as
	 * interval and '/' as member delimiters.
	 */
	static final char[] Delimiters = new char[]{';', ':', '/'};

	/**
	 * Either character can open a quoted run, and only the same character closes it.
	 */
	static final char[] Quotes = new char[]{'\'', '"'};

	/// <summary>A list of tokens that appeared in the string or optionally in some internal structure.
	/// </summary>


	ArrayList<DexiValueToken> tokens = new ArrayList<>();

	/// <summary>
	/// <c>true</c> if the <see cref="Tokenize"/> parameter begins with an interval operator ("<" or ">")
	/// </summary>


	boolean intervalOperators = false;

	/// <summary>Number of ':' delimiters between intervals in the <see cref="Tokenize"/> method parameter.
	/// </summary>

	int intervalDelimiters = 0;

	/// <summary>Number of '/' delimiters between member elements in the <see cref="Tokenize"/> method parameter.
	/// </summary>

	int memberDelimiters = 0;

	/// <summary>Number of ';' delimiters between members in the <see cref="Tokenize"/> method parameter.
	/// </summary>

	int listDelimiters = 0;

	/// <summary>Removes the enclosing quotes of <c>aStr</c>, if it starts and ends with the same quote character.
	/// Doubled quote characters inside the string are reduced to a single one.
	/// </summary>
	/// <param name="aStr">a string to be processed
	/// </param>

	protected String Unquote(String aStr) {
		String Result = null;
		// [ Unquote ]
		char lQuote;
		boolean lPrevQuote;
		StringBuilder sb;
		Result = aStr;
		// The string is returned unchanged unless it starts with a quote and ends with the same
		// character. A lone quote character passes this test and yields an empty string.
		if ((RemObjects.Elements.RTL.String.IsNullOrEmpty(aStr)) || (!__Extensions.Contains(ArrayUtils.asIterable(Quotes), Character.valueOf(aStr.charAt(0)))) || (aStr.charAt(0) != aStr.charAt(aStr.length() - 1))) {
			return Result;
		}
		sb = new StringBuilder();
		lQuote = aStr.charAt(0);
		lPrevQuote = false;
		// Only the inner characters are walked. A quote sets a pending flag, and a second quote
		// emits one, so 'it''s' gives it's. A pending quote followed by any other character is
		// also kept.
		for (int i = 1, lLast = aStr.length() - 1 - 1; i <= lLast; i++) {
			{
				if (aStr.charAt(i) == lQuote) {
					if (lPrevQuote) {
						sb.append(lQuote);
					}
					lPrevQuote = !lPrevQuote;
				} else {
					if (lPrevQuote) {
						sb.append(lQuote);
					}
					lPrevQuote = false;
					char lValue = aStr.charAt(i);
					sb.append(lValue);
				}
			}

		}
		// A lone quote just before the closing one is kept.
		if (lPrevQuote) {
			sb.append(lQuote);
		}
		Result = sb.toString();
		return Result;
	}

	/// <summary>Returns a list of indices of string <c>aStr</c> characters that are not inside a quoted string and are
	/// in the <c>Delimiters</c> array.<br/>
	/// </summary>
	/// <param name="aStr">a input string with serialized values
	/// </param>
	/// <seealso cref="Delimiters"/>

	protected ArrayList<Integer> GetDelimiters(String aStr) {
		ArrayList<Integer> Result = null;
		Result = new ArrayList<>();
		if (RemObjects.Elements.RTL.String.IsNullOrEmpty(aStr)) {
			return Result;
		}
		// A space means the scan is outside any quoted run.
		char lQuote = ' ';
		int lPos = 0;
		Iterable<Character> lChars = RemObjects.Elements.RTL.String.GetSequence__$mapped(aStr);
		if (lChars != null) {
			for (Character lChar : lChars)
			{
				if ((lChar != null) && ((lChar != null ? lChar : (char)0) == '\'' || (lChar != null ? lChar : (char)0) == '"')) {
					if (RemObjects.Elements.System.__Global.op_Equality(Character.toString(lQuote), ' ')) {
						lQuote = (lChar != null ? lChar : (char)0);
					} else
						if ((lChar != null) && ((lChar != null ? lChar : (char)0) == (lQuote != '\0' ? lQuote : (char)0))) {
								lQuote = ' ';
						}
				}
				// Delimiters count only outside quotes, so an unclosed quote hides every later
				// delimiter. lPos counts every character, so the indices are positions in aStr:
				// a;'b;c' gives [1].
				boolean lIsDelim = (RemObjects.Elements.System.__Global.op_Equality(Character.toString(lQuote), ' '));
				if (lIsDelim) {
					lIsDelim = (__Extensions.Contains(ArrayUtils.asIterable(Delimiters), lChar));
				}
				if (lIsDelim) {
					Result.add(lPos);
				}
				lPos++;
			}
		}
		return Result;
	}

	/// <summary>Clear the <see cref="Tokens"/> collection object. Reset the interval operator flag and delimiter counts.
	/// </summary>

	public void Clear() {
		tokens.clear();
		intervalOperators = false;
		intervalDelimiters = 0;
		memberDelimiters = 0;
		listDelimiters = 0;
	}

	/// <summary>Splits a string <c>aStr</c> to <see cref="Tokens"/> elements.
	/// </summary>
	/// <param name="aStr">a serialized value
	/// </param>

	public void Tokenize(String aStr) {
		int lOpLen;
		String lOp;
		DexiValueToken lToken;
		int lLastDelim;
		ArrayList<Integer> lDelimiters;
		String lStr;
		char lDel;

		String lUnquoted;
		// Tokens and counters are reset, so each call reflects only aStr. Null or empty input
		// leaves no tokens.
		Clear();
		if (RemObjects.Elements.RTL.String.IsNullOrEmpty(aStr)) {
			return;
		}
		// interval operators
		// ---------------------
		boolean lTwoCharOp = RemObjects.Elements.RTL.String.StartsWith__$mapped____(aStr, "<=", false);
		if (!lTwoCharOp) {
			lTwoCharOp = RemObjects.Elements.RTL.String.StartsWith__$mapped____(aStr, ">=", false);
		}
		if (lTwoCharOp) {
			lOpLen = 2;
		} else {
			boolean lOneCharOp = (aStr.length() > 0) && (aStr.charAt(0) == '<');
			if (!lOneCharOp) {
				lOneCharOp = (aStr.length() > 0) && (aStr.charAt(0) == '>');
			}
			lOpLen = lOneCharOp ? 1 : 0;
		}
		if (lOpLen > 0) {
			if ((0 < 0) || (lOpLen < 0)) {
				throw rethrow(new ArgumentOutOfRangeException("{0} can not be negative", new Object[]{"StartIndex and Length"}));
			}
			lOp = aStr.substring(0, lOpLen);
			lToken = new DexiValueToken(lOp);
			lToken.setIsDelimiter(true);
			tokens.add(lToken);
			intervalOperators = true;
		}
		// The first text token starts right after the operator. The start is -1 without an
		// operator and 1 after "<=".
		lLastDelim = lOpLen - 1;
		// break to tokens
		// ------------------
		lDelimiters = GetDelimiters(aStr);
		if (lDelimiters != null) {
			// Each delimiter adds the trimmed text before it and then a delimiter token, so tokens
			// alternate and end with text. 1;2:3 gives 1 ; 2 : 3.
			for (Integer lDelim : lDelimiters)
			{
				// string token
				lStr = Utils.CopyFromTo(aStr, lLastDelim + 1, (lDelim != null ? lDelim - 1 : 0));
				lStr = RemObjects.Elements.RTL.String.Trim__$mapped__(lStr, RemObjects.Elements.RTL.String.WhiteSpaceCharacters);
				lDel = aStr.charAt((lDelim != null ? lDelim : 0));
				lLastDelim = (lDelim != null ? lDelim : 0);
				// token
				lToken = new DexiValueToken(lStr);
				tokens.add(lToken);
				// delimiter token
				lToken = new DexiValueToken(RemObjects.Elements.RTL.String.op_Implicit(lDel));
				lToken.setIsDelimiter(true);
				tokens.add(lToken);
			}
		}
		// last string token
		lStr = Utils.CopyFromTo(aStr, lLastDelim + 1, aStr.length() - 1);
		lStr = RemObjects.Elements.RTL.String.Trim__$mapped__(lStr, RemObjects.Elements.RTL.String.WhiteSpaceCharacters);
		// token
		lToken = new DexiValueToken(lStr);
		tokens.add(lToken);
		// Unquote
		// -------------
		// Count numberof delimiters
		lLastDelim = tokens.size() - 1;
		// This loop counts delimiter kinds and unquotes text tokens. IsQuoted is set only when
		// Unquote changed the text. An empty text token throws EDexiError, as from 1;;2, a
		// trailing delimiter, a bare "<", or ''.
		for (int i = 0, lLast = lLastDelim; i <= lLast; i++) {
			{
				if (tokens.get(i).IsDelimiter) {
					if (tokens.get(i).Str != null) {
						switch (tokens.get(i).Str) {
							case ";":
								listDelimiters++;
								break;
							case ":":
								intervalDelimiters++;
								break;
							case "/":
								memberDelimiters++;
								break;
						}
					}
				} else {
					lUnquoted = Unquote(tokens.get(i).Str);
					if (!RemObjects.Elements.RTL.String.op_Equality(lUnquoted, tokens.get(i).Str)) {
						tokens.get(i).Str = lUnquoted;
						tokens.get(i).IsQuoted = true;
					}
					if (RemObjects.Elements.RTL.String.IsNullOrEmpty(tokens.get(i).Str)) {
						throw rethrow(new EDexiError(RemObjects.Elements.RTL.String.Format("Error parsing \"{0}\"", new Object[]{aStr})));
					}
				}
			}

		}
	}

	/// <summary>A list of tokens that appeared in the string or optionally in some internal structure.
	/// </summary>

	public ArrayList<DexiValueToken> getTokens() {
		// The live list is returned, so changes made by the caller affect this tokenizer.
		return tokens;
	}

	public void setTokens(ArrayList<DexiValueToken> value) {
		// Null is rejected, so tokens is never null for getCount and Tokenize.
		if (value == null) {
			throw new IllegalArgumentException("value");
		}
		tokens = value;
	}

	/// <summary>A number of <see cref="Tokens"/> collection items.
	/// </summary>

	public int getCount() {
		return tokens.size();
	}

	/// <summary>
	/// <c>true</c> if the <see cref="Tokenize"/> parameter begins with an interval operator ("&lt;" or "&gt;")
	/// </summary>

	public boolean getIntervalOperators() {
		return intervalOperators;
	}

	public void setIntervalOperators(boolean value) {
		intervalOperators = value;
	}

	/// <summary>Number of ':' delimiters between intervals in the <see cref="Tokenize"/> method parameter.
	/// </summary>

	public int getIntervalDelimiters() {
		return intervalDelimiters;
	}

	public void setIntervalDelimiters(int value) {
		intervalDelimiters = value;
	}

	/// <summary>Number of '/' delimiters between member elements in the <see cref="Tokenize"/> method parameter.
	/// </summary>

	public int getMemberDelimiters() {
		return memberDelimiters;
	}

	public void setMemberDelimiters(int value) {
		memberDelimiters = value;
	}

	/// <summary>Number of ';' delimiters between members in the <see cref="Tokenize"/> method parameter.
	/// </summary>

	public int getListDelimiters() {
		return listDelimiters;
	}

	public void setListDelimiters(int value) {
		listDelimiters = value;
	}

	/// <summary>Throws a checked exception without declaring it.
	/// </summary>

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// This lets Tokenize throw the checked EDexiError without a throws clause. The
		// RuntimeException return type allows the "throw rethrow(...)" form. Around Tokenize,
		// callers must catch Exception, because a catch naming EDexiError does not compile.
		throw (T) thrown;
	}
}
