/*
 * Checks how DexiValueTokenizer splits a value string. The helpers turn the token list and its
 * counters into comparable strings. One instance is tokenized several times, and the counts change
 * between calls, so each call replaces the previous result.
 */
package JalriTix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DexiValueTokenizerTest {

	/** Tokens one a line: delimiters in brackets, unquoted text in braces. */
	static String tokens(DexiValueTokenizer aTokenizer) {
		StringBuilder Result = new StringBuilder();
		for (DexiValueToken t : aTokenizer.getTokens())
			Result.append(t.IsDelimiter ? "[" + t.Str + "]" : t.IsQuoted ? "{" + t.Str + "}" : t.Str).append(' ');
		return Result.toString().trim();
	}

	static String counts(DexiValueTokenizer aTokenizer) {
		// The order is token count, interval-operator flag, then list, interval and member
		// delimiter counts; for example, the first input gives "8 true 1 1 1".
		return aTokenizer.getCount() + " " + aTokenizer.getIntervalOperators() + " " + aTokenizer.getListDelimiters() + " "
				+ aTokenizer.getIntervalDelimiters() + " " + aTokenizer.getMemberDelimiters();
	}

	@Test
	void tokenizeSplitsAtDelimitersOutsideQuotes() {
		DexiValueTokenizer t = new DexiValueTokenizer();
		t.Tokenize("<= 1 ; 'a;b' : 3/'it''s'");
		assertEquals("[<=] 1 [;] {a;b} [:] 3 [/] {it's}", tokens(t));
		assertEquals("8 true 1 1 1", counts(t));
		t.Tokenize(">2:\"x'y\";low");
		assertEquals("[>] 2 [:] {x'y} [;] low", tokens(t));
		assertEquals("6 true 1 1 0", counts(t));
		// A quote that is never closed leaves the whole input as one plain token, with no
		// delimiters counted.
		t.Tokenize("'a\";b");
		assertEquals("'a\";b", tokens(t));
		assertEquals("1 false 0 0 0", counts(t));
		t.Tokenize("");
		assertEquals("0 false 0 0 0", counts(t));
	}

	@Test
	void anEmptyTokenThrows() {
		DexiValueTokenizer t = new DexiValueTokenizer();
		// Two adjacent delimiters make an empty token, which is reported with the input quoted in
		// the message.
		assertEquals("Error parsing \"1;;2\"", assertThrows(EDexiError.class, () -> t.Tokenize("1;;2")).getMessage());
		for (String s : new String[] {"1;", "<", "''", " : 2"})
			assertThrows(EDexiError.class, () -> t.Tokenize(s), s);
	}
}
