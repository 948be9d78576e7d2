/*
 * Checks small helper types: ScaleMaker's nice axis ticks, ColorInfo hex reading and writing,
 * CompositeString tagged pieces, and SetOfChar and SetOfInt set operations. It also checks
 * FmtDistances arithmetic and its effect on text layout, ChartPoint rounding, and writes into an
 * RptTextPage. Copies are checked to stay independent of their sources.
 */
package TorvaRa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class UtilitiesTest {

	/**
	 * A 1e-9 tolerance is used because spacing and bounds are computed in floating point.
	 */
	static void assertScale(ScaleMaker s, double aSpacing, double aMin, double aMax) {
		assertEquals(aSpacing, s.getTickSpacing(), 1e-9);
		assertEquals(aMin, s.getNiceMin(), 1e-9);
		assertEquals(aMax, s.getNiceMax(), 1e-9);
	}

	@Test
	void scaleMakerFindsNiceTicksAndBounds() {
		ScaleMaker s = new ScaleMaker(0, 73);
		// The range 0 to 73 gives spacing 10 and bounds 0 to 80; with at most 3 ticks the spacing
		// grows to 50, so 80 rounds up to 100.
		assertScale(s, 10, 0, 80);
		s.setMaxTicks(3);
		assertScale(s, 50, 0, 100);
		s.setMinPoint(-12);
		assertScale(s, 50, -50, 100);
		// A zero-width range at 5 widens by half a unit on each side, while the same at 0 gives
		// spacing 0.2 and bounds -1 to 1.
		s.SetMinMaxPoints(5, 5);
		assertScale(s, 0.5, 4.5, 5.5);
		s.SetMinMaxPoints(-5, -5);
		assertScale(s, 0.5, -5.5, -4.5);
		assertScale(new ScaleMaker(0, 0), 0.2, -1, 1);
	}

	@Test
	void colorInfoReadsAndWritesHex() {
		ColorInfo c = new ColorInfo("ff8000");
		// Six hex digits get alpha FF; toString omits alpha, while ToHexString(true) includes it.
		assertEquals(0xFFFF8000, c.getARGB());
		assertEquals((byte) 0xFF, c.getAlpha());
		assertEquals((byte) 0x80, c.getGreen());
		assertEquals("FF8000", c.toString());
		assertEquals("FFFF8000", c.ToHexString(true));
		// Alpha 0x40 over c's colour: getAsString keeps all eight digits so parsing it back
		// matches, and EqualTo compares alpha too.
		ColorInfo t = new ColorInfo((byte) 0x40, c);
		assertEquals("40FF8000", t.getAsString());
		assertEquals("FF8000", t.ToHexString(false));
		assertTrue(new ColorInfo(t.getAsString()).EqualTo(t));
		assertFalse(t.EqualTo(c) || c.EqualTo(null));
		assertTrue(new ColorInfo((byte) 255, (byte) 128, (byte) 0).EqualTo(c));
		ColorInfo k = ColorInfo.Copy(c);
		k.setBlue((byte) 0x12);
		assertEquals("FF8012", k.toString());
		assertEquals("FF8000", c.toString());
		assertNull(ColorInfo.Copy(null));
	}

	@Test
	void compositeStringJoinsTaggedPieces() {
		CompositeString s = new CompositeString();
		s.Add("ab", 1);
		// A null piece reads as "" but keeps its slot and tag, so 3 pieces plus the copy's 4 make
		// 7, and index 6 has tag 4.
		s.Add(null, 2);
		s.Add("cd", 3);
		assertEquals("abcd", s.getAsString());
		assertEquals("", s.getStr(1));
		CompositeString c = s.Copy();
		c.Add("e", 4);
		c.getElement(0).setStr("X");
		// Editing the copy's first element leaves s unchanged, and appending null below adds
		// nothing.
		assertEquals("abcd", s.getAsString());
		s.Append(c);
		s.Append(null);
		assertEquals("abcdXcde", s.getAsString());
		assertEquals(7, s.getCount());
		assertEquals(4, s.getTag(6));
	}

	@Test
	void setOfCharOperationsAndEqualIntSets() {
		SetOfChar s = new SetOfChar();
		s.Include('b');
		s.Include('a');
		s.Include('b');
		// Characters keep insertion order, and repeated includes are ignored.
		assertEquals("ba", s.getChars());
		SetOfChar t = SetOfChar.CopySet(s);
		t.Include(new SetOfChar("xa"));
		t.Exclude('b');
		assertEquals("ax", t.getChars());
		assertEquals("ba", s.getChars());
		assertTrue(t.Contains('x') && !t.Contains('b'));
		t.Exclude(new SetOfChar("ay"));
		assertEquals("x", t.getChars());
		SetOfInt i = new SetOfInt(new int[] {3, 1, 2, 3});
		i.Exclude(2);
		// EqualSets ignores order and duplicates in the input arrays; two nulls compare equal, but
		// null against a set does not.
		assertTrue(SetOfChar.EqualSets(i, new SetOfInt(new int[] {1, 3})));
		assertFalse(SetOfChar.EqualSets(i, new SetOfInt(new int[] {1})));
		assertFalse(SetOfChar.EqualSets(i, null));
		assertTrue(SetOfChar.EqualSets(null, null));
	}

	@Test
	void distancesAddCopyAndClearAndChartPointsRound() {
		// Horizontal sums 1.5 and 2.0, while a null vertical on either side yields null; Clear
		// then sets the copy's parts to 0.0 without touching d.
		FmtDistances d = FmtDistances.AddDistances(new FmtDistances(1.5, null), new FmtDistances(2.0, 3.0));
		assertEquals(3.5, d.Horizontal);
		assertNull(d.Vertical);
		FmtDistances c = d.Copy();
		c.Clear();
		assertEquals(0.0, c.Vertical);
		assertEquals(3.5, d.getDistance(0));
		RptReport r = new RptReport("R");
		RptLine l = r.NewLine(1);
		// A 1.5-inch dimension with hint alignment 3 right-aligns ab in 15 columns, 13 spaces then
		// ab, so text layout here uses 10 columns per inch.
		l.setHDimension(FmtDistances.Inches(1.5));
		l.setHIntAlign(3);
		l.Wr("ab");
		r.NewLine(1).Wr("c");
		assertEquals(List.of("             ab", "c"), RptTextFormatterTest.page(RptTextFormatterTest.render(r, 40, 0), 0));
		ChartPoint p = new ChartPoint(2.6, -2.6);
		// Coordinates round to the nearest integer: 2.6 gives 3, -2.6 gives -3, and 2.4 gives 2.
		assertEquals(3, p.getIntX());
		assertEquals(-3, p.getIntY());
		p.setX(2.4);
		assertEquals(2, p.getIntX());
	}

	@Test
	void textPageWritesAtRectanglesAndTrims() {
		RptTextPage p = new RptTextPage();
		// Rectangles are x, y, width, height, and each write pads text to the rectangle width; the
		// later x overwrites, the liner turns only blanks into underscores, and row 0 stays empty.
		p.Write(new FmtRectangle(2, 1, 4, 1), "ab");
		p.Write(new FmtRectangle(0, 1, 2, 1), "x");
		p.WriteLiner(new FmtRectangle(0, 1, 7, 1), '_');
		p.Write(new FmtRectangle(1, 2, 5, 1), "c");
		assertEquals(List.of("", "x_ab___", " c    "), p);
		p.TrimPage();
		assertEquals(List.of("", "x_ab___", " c"), p);
	}
}
