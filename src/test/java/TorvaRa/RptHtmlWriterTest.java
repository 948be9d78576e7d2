/*
 * Checks the HTML that RptHtmlWriter builds from report trees. The head and foot come from
 * RptHtmlParameters, text is entity-escaped, cells get nbsp padding and alignment styles, and
 * trees become spans. Output is built two ways and compared: by passing the report to the
 * constructor, or by passing null and then calling AddReport and Finish before getAsString.
 */
package TorvaRa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;
import java.util.Locale;
import org.junit.jupiter.api.Test;

class RptHtmlWriterTest {

	@Test
	void reportIsWrittenWholeThroughEitherConstructor() {
		RptHtmlParameters p = new RptHtmlParameters();
		// The {0} in the head is replaced by the title in escaped form, as the startsWith check
		// shows with the ampersand.
		p.setHtmlHead("<html><title>{0}</title>");
		p.setHtmlTitle("Cars & Buses");
		p.setHtmlFoot("</html>");
		RptReport r = RptTextFormatterTest.sample();
		String lHtml = new RptHtmlWriter(r, p).getAsString();
		assertTrue(lHtml.startsWith("<html><title>Cars &amp; Buses</title><p>"), lHtml);
		assertTrue(lHtml.endsWith("</div>" + System.lineSeparator() + "</html>"), lHtml);
		for (String s : new String[] {"<div class=\"section\"><p><span style=\"font-size: 150.00%\"><b>1 Overview</b></span></p>",
				"<p>The quick brown fox jumps over the lazy dog and keeps running far away.</p>",
				"<td class=\"underlined\">Name&nbsp;</td>", "<td><span class=\"tree\">+-</span>car&nbsp;</td>",
				"<td style=\"text-align:right;\">17&nbsp;</td>", "<td>ok&nbsp;</td>", "<td>two cols&nbsp;</td>"})
			assertTrue(lHtml.contains(s), s);
		// Split pieces minus one gives the number of occurrences: only the two sample cells set to
		// hint alignment 3 carry text-align.
		assertEquals(2, lHtml.split("text-align", -1).length - 1);
		RptHtmlWriter w = new RptHtmlWriter(null, p);
		w.AddReport(r);
		w.Finish();
		// The step-by-step route must give exactly the same text as the one-shot constructor.
		assertEquals(lHtml, w.getAsString());
	}

	@Test
	void onlyHorizontallyEndAlignedCellIsRightAligned() {
		RptReport r = new RptReport("R");
		RptTable t = r.NewTable("T", 0);
		t.setColCount(2);
		RptRow w = t.NewRow();
		RptCell c = w.NewCell();
		c.Wr("bottom");
		// Vertical alignment 3 alone adds no style, while horizontal alignment 3 below yields
		// text-align:right.
		c.getIntAlign().Vertical = 3;
		c = w.NewCell();
		c.Wr("right");
		c.setHIntAlign(3);
		// A null parameters object is accepted here and still produces a full page.
		String lHtml = new RptHtmlWriter(r, null).getAsString();
		assertTrue(lHtml.contains("<td>bottom&nbsp;</td>") && lHtml.contains("<td style=\"text-align:right;\">right&nbsp;</td>"), lHtml);
	}

	@Test
	void textIsEscapedFormattedAndTreesLinkToParents() throws Throwable {
		RptReport r = new RptReport("R");
		r.setTreePattern(5);
		r.fDateTime = Calendar.getInstance();
		r.fDateTime.set(2024, 0, 2, 9, 4, 5);
		RptFormatSettings f = new RptFormatSettings(null, 1.5);
		f.setBold(true);
		f.setItalic(true);
		f.setUnderlined(true);
		RptLine l = r.NewLine(1);
		l.Wr("x<&>y");
		l.Wr("b", f);
		l.Format(new RptFormatSettings(null, 1));
		l.Wr("i");
		l.EndFormat();
		l.WrMacro("TIME_LONG");
		l.WrMacro("time_long");
		l.WrMacro("A<");
		l.Wr(new IRptImage() {
			public String getImageString() { return "QUJD"; }
			public String getImageType() { return "png"; }
		}, true, "pic \"1\"");
		RptTreeParent lParent = new RptTreeParent("root");
		r.Add(lParent);
		r.NewLine(1).Tree("|+", lParent);
		r.NewLines("m\nn");
		Locale lLocale = Locale.getDefault();
		Locale.setDefault(new Locale("tr"));
		String lHtml;
		try {
			lHtml = new RptHtmlWriter(r, null).getAsString();
		} finally {
			// Restored in finally so that a failing render does not leave the locale changed for
			// other tests.
			Locale.setDefault(lLocale);
		}
		// The first format wraps b in bold, italic and underline inside a 150% size span, and the
		// plain format then yields a bare span around i.
		for (String s : new String[] {"x&lt;&amp;&gt;y<span style=\"font-size: 150.00%\"><b><i><u>b</u></i></b></span><span>i</span>09:04:0509:04:05[A&lt;]",
				"<p>m<br/>n</p>",
				"<img src=\"data:image/png;base64,QUJD\" alt=\"pic &quot;1&quot;\"/>", "<span id=\"P1\"/>",
				"<p><span class=\"tree\" data-dex-parent=\"P1\">&nbsp;&nbsp;&nbsp;&nbsp;</span></p>"})
			assertTrue(lHtml.contains(s), s);
		// With tree pattern 5, tree cells point to their parent through the P1 id, and the output
		// ends with the script and foot text. Pattern 1 below draws glyphs instead and has no
		// script.
		assertTrue(lHtml.endsWith("HTML ScriptHTML Foot"), lHtml);
		r.setTreePattern(1);
		lHtml = new RptHtmlWriter(r, null).getAsString();
		assertTrue(lHtml.contains("<p><span class=\"tree\">|&nbsp;+-</span></p>") && !lHtml.contains("HTML Script"), lHtml);
	}
}
