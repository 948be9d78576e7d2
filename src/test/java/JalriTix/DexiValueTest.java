/*
 * Tests DexiValue's parsing and printing of each value kind, along with its error messages, locale
 * handling and comparison. It also checks equality across kinds, narrowing to simpler kinds, kind
 * predicates, membership, bounds and undo snapshots. The helpers v and s parse and print in
 * invariant form, and most checks loop over tables of input text and expected result.
 */
package JalriTix;

import static org.junit.jupiter.api.Assertions.*;

import TorvaRa.IUndoable;
import TorvaRa.Values;
import java.util.Locale;
import org.junit.jupiter.api.Test;

class DexiValueTest {

	/** One text of each kind, in type code order 1..7. */
	static final String[] KINDS = {"?", "2", "1:3", "{0;2}", "<0:0.3;1:0;2:0.7>", "1.5", "1.5:2.5"};

	static DexiValue v(String aStr) {
		return DexiValue.FromString(aStr, true);
	}

	static String s(DexiValue aValue) {
		return DexiValue.ToString(aValue, true, -1);
	}

	@Test
	void fromStringReadsEachKindAndToStringGivesItBack() {
		for (int i = 0; i < KINDS.length; i++) {
			// Type codes follow KINDS: undefined, integer single, interval, set, distribution,
			// float single, float interval.
			assertEquals(i + 1, v(KINDS[i]).getValueType(), KINDS[i]);
			assertEquals(KINDS[i], s(v(KINDS[i])));
		}
		assertEquals("{}", s(v("{}")));
		assertEquals("<>", s(v("<>")));
		// "UNDEF" also reads as undefined, and an empty string reads as null instead of throwing.
		assertEquals(1, v("UNDEF").getValueType());
		assertEquals(6, DexiValue.FromFltString("2", true).getValueType());
		assertNull(v(""));
		DexiDistribution lDistr = new DexiDistribution(-1, new double[] {0.25, 0, 1});
		// A distribution starting at -1 prints each value index with its probability, here to two
		// decimals.
		assertEquals("<-1:0.25;0:0.00;1:1.00>", DexiValue.ToString(lDistr, true, 2));
		DexiValue lFlt = new DexiFltInterval();
		lFlt.setAsFltInterval(Values.FltInt(-0.125, 0.001));
		DexiValue[] lValues = {new DexiUndefinedValue(), new DexiIntSingle(-4), new DexiIntInterval(Values.IntInt(-1, 2)),
				new DexiIntSet(new int[] {5, 1, 5}), lDistr, new DexiFltSingle(-0.125), lFlt};
		// Each value must survive printing, with default decimals and with three, and reading
		// back.
		for (DexiValue lValue : lValues) {
			assertTrue(v(s(lValue)).SameValue(lValue), s(lValue));
			assertTrue(v(DexiValue.ToString(lValue, true, 3)).SameValue(lValue), s(lValue));
		}
		// Entries may come in any order, and missing indices in between are filled with 0.
		lDistr.setAsString("2:0.5;0:1");
		assertEquals("0:1;1:0;2:0.5", lDistr.getAsString());
	}

	@Test
	void badTextThrowsWithTheCodesMessage() {
		// Messages are matched exactly; the integer set case quotes its text without the braces.
		assertEquals("Errorneous value(s): \"abc\"", assertThrows(EDexiError.class, () -> v("abc")).getMessage());
		assertEquals("Errorneous value(s): \"1:2:3\"", assertThrows(EDexiError.class, () -> v("1:2:3")).getMessage());
		assertEquals("Errorneous Integer value(s): \"1;x\"",
				assertThrows(EDexiError.class, () -> DexiValue.FromIntString("{1;x}", true)).getMessage());
		assertEquals("Errorneous Integer value(s): \"1.5\"",
				assertThrows(EDexiError.class, () -> DexiValue.FromIntString("1.5", true)).getMessage());
		assertEquals("Errorneous Float value(s): \"{0;2}\"",
				assertThrows(EDexiError.class, () -> DexiValue.FromFltString("{0;2}", true)).getMessage());
	}

	@Test
	void nonInvariantTextUsesTheLocalesDecimalSeparator() {
		Locale lLocale = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMANY);
			// With invariant false, the locale's comma is read and printed as the decimal
			// separator, and distributions print in index order. Invariant reading of "1,5"
			// throws.
			DexiValue lValue = DexiValue.FromString("1,5", false);
			assertEquals(6, lValue.getValueType());
			assertEquals("1,5", DexiValue.ToString(lValue, false, -1));
			assertEquals("1.5", DexiValue.ToString(lValue, true, -1));
			assertEquals("1,5:2,25", DexiValue.ToString(DexiValue.FromString("1,5:2,25", false), false, -1));
			assertEquals("<0:0,3;1:1>", DexiValue.ToString(DexiValue.FromString("<1:1;0:0,3>", false), false, -1));
			assertThrows(EDexiError.class, () -> v("1,5"));
		}
		finally {
			Locale.setDefault(lLocale);
		}
	}

	@Test
	void compareValuesOrdersByMethod() {
		// 0 not comparable, 1 equal, 2 lower, 3 higher; methods 0 singles, 1 intervals, 2 sets, 3 distributions
		Object[][] lCases = {{"1", "2", 0, 2}, {"2.5", "1.5", 0, 3}, {"2", "2", 0, 1},
				{"1:2", "3:4", 1, 2}, {"3:4", "1:2", 1, 3}, {"1:3", "{1;2;3}", 1, 1}, {"1:2", "2:3", 1, 0},
				{"1.5:2.5", "3", 1, 2}, {"1.5:2.5", "2:3", 1, 0},
				{"{0;1}", "{2;5}", 2, 2}, {"{4}", "1:3", 2, 3}, {"{0;2}", "<0:1;1:0;2:1>", 2, 1}, {"{1;3}", "{2;4}", 2, 0},
				{"{}", "{1}", 2, 0}, {"<0:0.5;1:0.5>", "<2:0.1;3:0.9>", 3, 2}, {"<0:0;1:1>", "1", 3, 1},
				{"<0:0.5;1:0.5>", "<1:1>", 3, 0}, {"?", "?", 0, 0}, {"1", "?", 0, 0}};
		// Each case holds left, right, method and the expected code. Overlapping intervals are not
		// comparable, and a set is lower when all its members lie below the other's. An empty set
		// or an undefined text on either side gives 0.
		for (Object[] c : lCases)
			assertEquals(c[3], DexiValue.CompareValues(v((String) c[0]), v((String) c[1]), (Integer) c[2]), c[0] + " " + c[1]);
		DexiValue lUndef = v("?");
		// The same undefined object compares as equal, as do two nulls, while a value against null
		// is not comparable.
		assertEquals(1, DexiValue.CompareValues(lUndef, lUndef, 2));
		assertEquals(1, DexiValue.CompareValues(null, null, 0));
		assertEquals(0, DexiValue.CompareValues(v("1"), null, 0));
	}

	@Test
	void equalityAcrossKindsAndCopies() {
		// Values of different kinds are equal when their members match. A single equals a
		// one-value interval and a set equals a gap-free interval. A distribution with all weight
		// on one value equals that value, a whole float equals an integer, and the empty set
		// equals the empty reversed interval 3:1.
		String[][] lEqual = {{"2", "2:2"}, {"2:2", "2"}, {"{1;2;3}", "1:3"}, {"<0:0;1:1;2:0>", "1"}, {"2.0", "2"},
				{"1.5", "1.5:1.5"}, {"{}", "3:1"}, {"3:1", "{}"}, {"?", "undefined"}};
		for (String[] c : lEqual) assertTrue(DexiValue.ValuesAreEqual(v(c[0]), v(c[1])), c[0] + " " + c[1]);
		// Not equal: a set with a gap against its interval, a partial probability against a
		// single, 2.5 against 2, and an integer interval against a float one.
		String[][] lUnequal = {{"{0;2}", "0:2"}, {"<1:0.5>", "1"}, {"2.5", "2"}, {"1:3", "1.0:3.0"}, {"?", "1"}};
		for (String[] c : lUnequal) assertFalse(DexiValue.ValuesAreEqual(v(c[0]), v(c[1])), c[0] + " " + c[1]);
		assertTrue(DexiValue.ValuesAreEqual(null, null));
		assertFalse(DexiValue.ValuesAreEqual(v("2"), null));
		// SameValue also requires the same kind, so 2 and 2:2 differ here though ValuesAreEqual
		// holds.
		assertFalse(v("2").SameValue(v("2:2")));
		assertTrue(v("2:2").SameValue(v("2:2")));
		assertFalse(v("2").SameValue(null));
		for (String t : KINDS) {
			DexiValue lValue = v(t);
			DexiValue lCopy = DexiValue.CopyValue(lValue);
			assertTrue(lCopy != lValue && lCopy.SameValue(lValue), t);
		}
		assertNull(DexiValue.CopyValue(null));
	}

	@Test
	void simplifyNarrowsWithinItsNumberKindAndCompactAcrossThem() {
		// text, kind after SimplifyValue, kind after CompactValue
		Object[][] lCases = {{"{2}", 2, 2}, {"{1;2;3}", 3, 3}, {"{0;2}", 4, 4}, {"<0:0;1:1;2:1>", 3, 3}, {"<0:1;1:0;2:1>", 4, 4},
				{"<0:0.5;1:0.5>", 5, 5}, {"2:2", 2, 2}, {"1:3", 3, 3}, {"2.0", 6, 2}, {"2.0:2.0", 6, 2}, {"1.5:1.5", 6, 6},
				{"1.5:2.5", 7, 7}, {"?", 1, 1}};
		for (Object[] c : lCases) {
			DexiValue lValue = v((String) c[0]);
			DexiValue[] lResults = {DexiValue.SimplifyValue(lValue), DexiValue.CompactValue(lValue)};
			for (int i = 0; i < 2; i++) {
				assertEquals(c[i + 1], lResults[i].getValueType(), (String) c[0]);
				// When the kind does not change, the same object is returned; otherwise a new one
				// is.
				assertEquals(lValue.getValueType() == lResults[i].getValueType(), lValue == lResults[i], (String) c[0]);
				assertTrue(DexiValue.ValuesAreEqual(lValue, lResults[i]), (String) c[0]);
			}
		}
		assertNull(DexiValue.SimplifyValue(null));
	}

	static String flags(DexiValue x) {
		// One digit per predicate, in the order given by the comment in
		// predicatesMembersAndBounds.
		boolean[] b = {x.getIsInteger(), x.getIsFloat(), x.getIsSingle(), x.getIsInterval(), x.getIsSet(), x.getIsDistribution(),
				x.getIsDefined(), x.getIsEmpty(), x.getHasIntSingle(), x.getHasIntInterval(), x.getHasIntSet(), x.getHasFltSingle()};
		StringBuilder Result = new StringBuilder();
		for (boolean f : b) Result.append(f ? '1' : '0');
		return Result.toString();
	}

	@Test
	void predicatesMembersAndBounds() {
		// Is: Integer Float Single Interval Set Distribution Defined Empty; Has: IntSingle IntInterval IntSet FltSingle
		String[] lFlags = {"000000010000", "101000101111", "100100100110", "100010100010", "100001100000", "011000100001",
				"010100100000"};
		for (int i = 0; i < KINDS.length; i++) assertEquals(lFlags[i], flags(v(KINDS[i])), KINDS[i]);
		// The empty set is defined and empty.
		assertEquals("100010110010", flags(v("{}")));
		assertEquals("011000101111", flags(v("2.0")));
		assertEquals("100001101111", flags(v("<0:0;1:1>")));
		DexiValue lInt = v("2:4");
		// Intervals include both ends; a distribution member needs a nonzero probability.
		assertTrue(lInt.Member(2) && lInt.Member(4) && !lInt.Member(1) && !lInt.Member(5));
		assertArrayEquals(new int[] {2, 3, 4}, lInt.getAsIntSet());
		assertTrue(v("1.5:2.5").Member(2.5) && !v("1.5:2.5").Member(2.6));
		assertTrue(v("{0;2}").Member(2) && !v("{0;2}").Member(1) && v("<0:1;1:0;2:1>").Member(2) && !v("<0:1;1:0;2:1>").Member(1));
		// An empty set and an undefined value lie within any bounds.
		assertTrue(v("1:3").InBounds(1, 3) && !v("1:3").InBounds(2, 3) && v("{}").InBounds(5, 6) && v("?").InBounds(5, 6));
		assertTrue(v("1.5").InBounds(1.0, 1.5) && !v("1.5").InBounds(1.6, 2.0) && v("?").InBounds(0.0, 1.0));
		// IntoBounds(1, 3) clips singles and intervals, so 7 becomes 3. It drops set and
		// distribution members outside the range, filling distribution gaps with 0, and leaves
		// undefined as it is.
		String[][] lInto = {{"0:5", "1:3"}, {"7", "3"}, {"<0:0.5;1:0.25;4:1>", "<1:0.25;2:0;3:0>"}, {"{0;2;5}", "{2}"}, {"0.5:4.5", "1:3"}, {"?", "?"}};
		for (String[] c : lInto) {
			DexiValue lValue = v(c[0]);
			lValue.IntoBounds(1, 3);
			assertEquals(c[1], s(lValue), c[0]);
		}
		DexiValue lSingle = v("0");
		// With float bounds 1.5 and 3.5, the integer 0 becomes 2.
		lSingle.IntoBounds(1.5, 3.5);
		assertEquals("2", s(lSingle));
	}

	@Test
	void undoSnapshotIsASeparateCopy() {
		DexiValue lValue = v("1:3");
		// Later edits to the value leave the snapshot unchanged, and comparing with another class
		// gives false.
		IUndoable lState = lValue.GetUndoState();
		lValue.setAsInteger(5);
		assertFalse(lValue.EqualStateAs(lState));
		lValue.SetUndoState(lState);
		assertTrue(lValue.EqualStateAs(lState));
		assertEquals("1:3", s(lValue));
		assertFalse(lValue.EqualStateAs(new DexiObject("1:3", null)));
	}
}
