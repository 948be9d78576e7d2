/*
 * Checks plain-text layout by RptTextFormatter: a report is built, Format and then Render run over
 * an FmtLengths of width and height, and each page is read back as trimmed lines. The cases cover
 * word wrapping, fills, table columns with liners and spanned cells, and pagination with header,
 * footer and form feeds in the written file. Macro expansion under chosen locales, tree glyph
 * patterns, table numbering across page breaks and the box listings logged during Format are
 * covered too.
 */
package TorvaRa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RptTextFormatterTest {

	/**
	 * JUnit gives each test a fresh temporary directory for output and log files.
	 */
	@TempDir
	Path dir;

	/** A report with sections, a table, a paragraph and macros; the HTML and JSON tests use it too. */
	static RptReport sample() {
		// The header row uses liner 1 and the total row liner 2; in text output these fill gaps
		// with underscores and equals signs, as the width-40 test shows.
		RptReport r = new RptReport("Cars");
		r.NewLine(1).WrMacro("TITLE");
		RptSection s = r.NewSection("Intro", 0);
		RptFormatSettings f = new RptFormatSettings(null, 1.5);
		f.setBold(true);
		s.NewLine(1).Wr("1 Overview", f);
		s.NewParagraph("The quick brown fox jumps over the lazy dog and keeps running far away.");
		RptTable t = s.NewTable("Prices", 0);
		t.setColCount(3);
		RptRow h = t.NewRow();
		h.Liner(1);
		h.NewCell().Wr("Name");
		h.NewCell().Wr("Price");
		h.NewCell().Wr("Note");
		h.EndLiner();
		RptRow r1 = t.NewRow();
		RptCell c = r1.NewCell();
		c.Tree("+", null);
		c.Wr("car");
		RptCell p = r1.NewCell();
		p.Wr("17");
		p.setHIntAlign(3);
		r1.NewCell().Wr("ok");
		RptRow r2 = t.NewRow();
		r2.NewCell().Wr("bus");
		// NewMultiCell(2) spans the last two columns here and the first two in the next row; the
		// JSON test sees this cell as From 1 To 2.
		r2.NewMultiCell(2).Wr("two cols");
		RptRow r4 = t.NewRow();
		r4.NewMultiCell(2).Wr("bus 2");
		r4.NewCell().Wr("z");
		RptRow r3 = t.NewRow();
		r3.Liner(2);
		r3.NewCell().Wr("sum");
		p = r3.NewCell();
		p.Wr("17");
		p.setHIntAlign(3);
		r3.EndLiner();
		RptLine l = s.NewLine(1);
		l.Wr("Page ");
		l.WrMacro("PAGE");
		return r;
	}

	/**
	 * Runs Format and then Render, the order every rendering test here relies on before reading
	 * pages.
	 */
	static RptTextFormatter render(RptReport r, int w, int h) {
		RptTextFormatter Result = new RptTextFormatter(r, null, new FmtLengths(w, h));
		Result.Format();
		Result.Render();
		return Result;
	}

	static List<String> page(RptTextFormatter f, int i) {
		RptTextPage Result = f.getTextPage(i);
		// TrimPage strips trailing blanks, so the expected lines need no padding.
		Result.TrimPage();
		return Result;
	}

	@Test
	void sampleReportReadsRightAtWidth40() {
		RptTextFormatter f = render(sample(), 40, 0);
		assertEquals(1, f.getTextPageCount());
		// At width 40 the paragraph wraps after lazy, the tree mark + draws as +- before car, and
		// the right-aligned 17 ends under the Price column.
		assertEquals(List.of(
				"Cars",
				"1 Overview",
				"The quick brown fox jumps over the lazy",
				"dog and keeps running far away.",
				"Name__Price_Note",
				"+-car    17 ok",
				"bus   two cols",
				"bus 2       z",
				"sum======17",
				"Page 1"), page(f, 0));
	}

	@Test
	void paragraphsWrapBetweenWordsAndFillsStretchLines() {
		RptReport r = new RptReport("R");
		// At width 10 the 14-letter word cannot fit but stays whole on its own line, and "cc dd ee
		// R" fills exactly 10 columns, with TITLE expanding to R.
		RptParagraph p = r.NewParagraph("aaaa bbbbbbbbbbbbbb cc ");
		p.Wr("dd ee ", new RptFormatSettings(null, 2));
		p.WrMacro("TITLE");
		RptLine l = r.NewLine(1);
		// Horizontal external alignment 0 with two fills of strength 1 spreads the slack: 7 spare
		// columns split into 4 and 3, giving "a    b   c".
		l.getExtAlign().Horizontal = 0;
		l.Wr("a");
		l.HFill(1);
		l.Wr("b");
		l.HFill(1);
		l.Wr("c");
		assertEquals(List.of("aaaa", "bbbbbbbbbbbbbb", "cc dd ee R", "a    b   c"), page(render(r, 10, 0), 0));
	}

	@Test
	void pagesGetHeaderAndFooterAndFormFeedsInTheFile() throws Exception {
		RptReport r = new RptReport("Rep");
		RptVerticalGroup h = new RptVerticalGroup(null);
		h.NewLine(1).WrMacro("TITLE");
		r.setHeader(h);
		RptVerticalGroup f = new RptVerticalGroup(null);
		RptLine l = f.NewLine(1);
		l.Wr("Page ");
		l.WrMacro("PAGE");
		r.setFooter(f);
		r.NewLines("l1\nl2\nl3\nl4\nl5");
		// Height 5 holds the header, three body lines and the footer, so l4 and l5 move to page 2,
		// where PAGE expands to 2.
		RptTextFormatter tf = render(r, 20, 5);
		assertEquals(2, tf.getTextPageCount());
		assertEquals(List.of("Rep", "l1", "l2", "l3", "Page 1"), page(tf, 0));
		assertEquals(List.of("Rep", "l4", "l5", "Page 2"), page(tf, 1));
		Path p = dir.resolve("out.txt");
		// The range 0, -1 wrote both pages, each page after the first starting with a form feed;
		// the range 1, 1 writes only the second page, with no leading form feed.
		tf.WriteToFile(p.toString(), 0, -1);
		assertEquals(List.of("Rep", "l1", "l2", "l3", "Page 1", "\fRep", "l4", "l5", "Page 2"), Files.readAllLines(p));
		tf.WriteToFile(p.toString(), 1, 1);
		assertEquals(List.of("Rep", "l4", "l5", "Page 2"), Files.readAllLines(p));
	}

	@Test
	void leafBoxesBreakPagesAndAnEmptyPageKeepsItsFormFeed() throws Exception {
		RptReport r = new RptReport("R");
		r.Wr("a");
		r.Wr("b");
		r.NewLine(1);
		// Height 2 fits a and b, and the trailing empty line then opens a second page, which shows
		// in the file as a lone form feed.
		RptTextFormatter tf = render(r, 20, 2);
		assertEquals(2, tf.getTextPageCount());
		Path p = dir.resolve("out.txt");
		tf.WriteToFile(p.toString(), 0, -1);
		assertEquals(List.of("a", "b", "\f"), Files.readAllLines(p));
	}

	@Test
	void macrosExpandFromTheContext() {
		Locale lLocale = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			RptReport r = new RptReport("Rep");
			// clear() zeroes every field, milliseconds included, before set() so the times do not
			// depend on when the test ran.
			r.fDateTime = Calendar.getInstance();
			r.fDateTime.clear();
			r.fDateTime.set(2024, 0, 2, 9, 4, 5);
			r.NewSection("One", 0).NewLine(1).Wr("x");
			RptSection s = r.NewSection("Two", 0);
			RptLine l = s.NewLine(1);
			// " page " resolves to 1, so keys are matched after trimming and regardless of case;
			// the unknown FOO prints bracketed, and TABLE outside any table prints nothing.
			for (String k : new String[] {"TITLE", "SECTION", "SECTION_NUMBER", " page ", "FOO", "TABLE"}) {
				l.WrMacro(k);
				l.Wr("|");
			}
			s.NewSection("Sub", 0).NewLine(1).WrMacro("SECTION_NUMBERS");
			l = s.NewLine(1);
			for (String k : new String[] {"DATE", "TIME", "TIME_LONG", "DATETIME"}) {
				l.WrMacro(k);
				l.Wr("|");
			}
			s.NewLine(1).WrMacro("DATE_LONG");
			RptTable t = s.NewTable("T1", 0);
			t.setColCount(1);
			t.NewRow().NewCell().WrMacro("TABLE_NUMBER");
			t = s.NewTable("T2", 0);
			t.setColCount(1);
			RptCell c = t.NewRow().NewCell();
			c.WrMacro("TABLE");
			c.Wr(" ");
			c.WrMacro("TABLE_NUMBER");
			// The US locale fixes the formats: a short date, h:mm and HH:mm:ss times, date plus
			// time, and the full weekday form; TABLE_NUMBER counts tables within the section.
			assertEquals(List.of("x", "Rep|Two|2|1|[FOO]||", "2.1", "1/2/24|9:04|09:04:05|1/2/24 9:04|",
					"Tuesday, January 2, 2024", "1", "T2 2"), page(render(r, 40, 0), 0));
			// Under the Turkish locale the lower-case title must still expand to the report title.
			Locale.setDefault(new Locale("tr"));
			r = new RptReport("Rep");
			r.NewLine(1).WrMacro("title");
			assertEquals(List.of("Rep"), page(render(r, 40, 0), 0));
		} finally {
			Locale.setDefault(lLocale);
		}
	}

	@Test
	void treeTextsDrawWithTheReportsPattern() {
		// Row p holds the expected output of tree pattern p; each tree character draws as two
		// columns, so the three-character string takes six columns before b.
		String[][] lExpected = {{"  a", "      b"}, {"+-a", "|   +-b"}, {". a", ".   . b"}, {". a", ". . . b"},
				{"\u251c\u2500a", "\u2502   \u2514\u2500b"}};
		for (int p = 0; p <= 4; p++) {
			RptReport r = new RptReport("T");
			r.setTreePattern(p);
			RptLine l = r.NewLine(1);
			l.Tree("*", null);
			l.Wr("a");
			l = r.NewLine(1);
			l.Tree("|%+", null);
			l.Wr("b");
			assertEquals(List.of(lExpected[p]), page(render(r, 40, 0), 0), "pattern " + p);
		}
	}

	@Test
	void secondTableOfAGroupIsNumberTwoAndKeepsItsPageBreak() {
		RptReport r = new RptReport("R");
		RptSection s = r.NewSection("S", 0);
		s.NewLine(1).Wr("a");
		// b takes 0 and then -2; the second table starts page 2 while its TABLE_NUMBER still
		// counts 2.
		for (int b = 0; b >= -2; b -= 2) {
			RptTable t = s.NewTable("T", b);
			t.setColCount(1);
			t.NewRow().NewCell().WrMacro("TABLE_NUMBER");
		}
		s.NewLines("b\nc\nd");
		RptTextFormatter f = render(r, 20, 5);
		assertEquals(List.of("a", "1"), page(f, 0));
		assertEquals(List.of("2", "b", "c", "d"), page(f, 1));
	}

	@Test
	void boxListingsAreWrittenAtEachStep() throws Exception {
		RptReport r = new RptReport("R");
		RptLine l = r.NewLine(1);
		l.Wr("ab");
		l.Wr("cde");
		r.NewLines("x\nyz");
		RptTextFormatter f = new RptTextFormatter(r, null, new FmtLengths(10, 2));
		// With a prefix set, Format writes MakeBoxes, FormatBoxes and PaginateBoxes listings under
		// it; each line shows depth dots, [x,y,w,h], the class and the text.
		f.setLogFileNamePrefix(dir + "/x_");
		f.Format();
		// Before layout every box is [0,0,0,0], and NewLines adds a NIL group holding one line for
		// each text line.
		assertEquals(List.of(" [0,0,0,0] TorvaRa.RptReport \"R\"", ".  [0,0,0,0] TorvaRa.RptLine \"null\"",
				". .  [0,0,0,0] TorvaRa.RptText \"ab\"", ". .  [0,0,0,0] TorvaRa.RptText \"cde\"",
				".  [0,0,0,0] NIL \"null\"", ". .  [0,0,0,0] TorvaRa.RptLine \"null\"",
				". . .  [0,0,0,0] TorvaRa.RptText \"x\"", ". .  [0,0,0,0] TorvaRa.RptLine \"null\"",
				". . .  [0,0,0,0] TorvaRa.RptText \"yz\""), Files.readAllLines(dir.resolve("x_MakeBoxes.txt")));
		List<String> lFormat = Files.readAllLines(dir.resolve("x_FormatBoxes.txt"));
		assertEquals(" [0,0,10,3] TorvaRa.RptReport \"R\"", lFormat.get(0));
		// After formatting, cde starts at x 2, right after ab, and the yz line sits at y 1 within
		// its group.
		assertEquals(". .  [2,0,3,1] TorvaRa.RptText \"cde\"", lFormat.get(3));
		assertEquals(". .  [0,1,2,1] TorvaRa.RptLine \"null\"", lFormat.get(7));
		assertEquals(f.ListBoxes(f.getPages(), 0), Files.readAllLines(dir.resolve("x_PaginateBoxes.txt")));
		// Height 2 splits the three lines, so the second page holds only the yz line at the top.
		assertEquals(List.of(" [0,0,10,2] NIL \"null\"", ".  [0,0,2,1] TorvaRa.RptLine \"null\"",
				". .  [0,0,2,1] TorvaRa.RptText \"yz\""), f.ListBox(f.getPage(1), 0));
		assertEquals(". . .  [0,1,1,1] TorvaRa.RptText \"x\"", f.ListBox(f.getPage(0).getBox(1), 2).get(1));
	}
}
