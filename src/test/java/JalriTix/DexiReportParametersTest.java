/*
 * Tests report parameters built from a model. It covers the settings they take at construction,
 * the independent copies made by the copy constructor, and the index updates that keep the current
 * and selected alternatives on the same alternatives as the model's list changes. It also checks
 * DexiReportFormat's defaults and its copy constructor.
 */
package JalriTix;

import static org.junit.jupiter.api.Assertions.*;

import TorvaRa.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class DexiReportParametersTest {

	DexiModel m = new DexiModel("M", "");
	/**
	 * Current alternative 1. Until setSelectedAlternatives is called every alternative counts as
	 * selected, as the first check of the alternative-edit test shows.
	 */
	DexiReportParameters p = new DexiReportParameters(m, m.getRoot(), 1, new int[] { 0, 1 });

	/** The name of the current alternative, then the names of the selected ones. */
	String points() {
		StringBuilder Result = new StringBuilder(p.getAlternative() < 0 ? "-" : m.getAlternative(p.getAlternative()).getName());
		List<String> lNames = new ArrayList<>();
		for (int i : p.getSelectedColumns())
			lNames.add(m.getAlternative(i).getName());
		// Sorting makes the result independent of the order getSelectedColumns returns.
		lNames.sort(null);
		return Result.append(' ').append(String.join("", lNames)).toString();
	}

	@Test
	void readsTheModelsSettingsAndCopiesSelections() {
		DexiSettings s = m.getSettings();
		s.fWeiDecimals = 3;
		s.fMemDecimals = 4;
		s.fFncComplex = true;
		s.fWeightsGlobal = false;
		s.fMaxColumns = 7;
		s.fFncNormalizedWeights = true;
		// p is rebuilt so that it reads the changed settings; fFncComplex true gives the Complex
		// representation.
		p = new DexiReportParameters(m, m.getRoot(), 1, null);
		assertEquals("3 4 true false 7 true", String.join(" ", "" + p.getWeiDecimals(), "" + p.getMemDecimals(), "" + p.getWeightsLocal(),
				"" + p.getWeightsGlobal(), "" + p.getMaxColumns(), "" + p.getUseNormalizedWeights()));
		assertEquals(DexiRptFunctionRepresentation.Complex, p.getRepresentation());
		p.setSelectedAttributes(new ArrayList<>(List.of(m.getRoot())));
		p.setSelectedAlternatives(new SetOfInt(new int[] { 0 }));
		p.setColumns(new int[] { 0, 1 });
		p.setPlusSteps(3);
		// The copy's attribute list, alternative set and column array are separate, so editing
		// them leaves p unchanged, while q keeps p's decimals, alternative and plus steps.
		// getSelectedColumns returns the selected alternatives, so q gives {0, 2}.
		DexiReportParameters q = new DexiReportParameters(p);
		q.getSelectedAttributes().clear();
		q.getSelectedAlternatives().Include(2);
		q.getColumns()[0] = 5;
		assertEquals(List.of(m.getRoot()), p.getSelectedAttributes());
		assertArrayEquals(new int[] { 0 }, p.getSelectedColumns());
		assertArrayEquals(new int[] { 0, 1 }, p.getColumns());
		assertArrayEquals(new int[] { 0, 2 }, q.getSelectedColumns());
		assertEquals("3 4 1 3", q.getWeiDecimals() + " " + q.getMemDecimals() + " " + q.getAlternative() + " " + q.getPlusSteps());
	}

	@Test
	void alternativeEditsKeepPointingAtTheSameAlternatives() {
		for (String n : new String[] { "A", "B", "C", "D" })
			m.AddAlternative(new DexiAlternative(n, ""));
		assertEquals("B ABCD", points());
		p.setSelectedAlternatives(new SetOfInt(new int[] { 0, 2, 3 }));
		// Every model edit is paired with the same call on p, which shifts its indices. Inserting
		// X at 0 moves B to index 2 and the selection to {1, 3, 4}, and deleting A drops it from
		// the selection. The trailing comments show the model order after each step.
		m.InsertAlternative(0, new DexiAlternative("X", ""));
		p.AddAlternative(0);
		assertEquals("B ACD", points());
		m.DeleteAlternative(1);
		p.DeleteAlternative(1);
		assertEquals("B CD", points()); // X B C D
		m.MoveAlternative(1, 3);
		p.MoveAlternative(1, 3);
		assertEquals("B CD", points()); // X C D B
		m.MoveAlternativePrev(3);
		p.MoveAlternativePrev(3);
		assertEquals("B CD", points()); // X C B D
		m.MoveAlternativeNext(0);
		p.MoveAlternativeNext(0);
		assertEquals("B CD", points()); // C X B D
		m.ExchangeAlternatives(0, 2);
		p.ExchangeAlternatives(0, 2);
		assertEquals("B CD", points()); // B X C D
		// B ends at index 0, so deleting it leaves no current alternative, shown as "-".
		assertEquals(0, p.getAlternative());
		m.DeleteAlternative(0);
		p.DeleteAlternative(0);
		assertEquals("- CD", points());
	}

	@Test
	void reportFormatDefaultsAndCopy() {
		m.fFileName = "car.dxi";
		DexiReportFormat f = new DexiReportFormat(m);
		// The format takes the software name and the model's fFileName.
		assertEquals("JalriTix car.dxi", f.getSoftware() + " " + f.getFileName());
		RptReport r = new RptReport("F");
		RptLine l = r.NewLine(1);
		for (RptFormatSettings s : new RptFormatSettings[] { f.getFormatHead(), f.getFormatSection(), f.getFormatTableHead(),
				f.getFormatAttLink(), f.getFormatAttBasic(), f.getFormatAttAggregate() })
			l.Wr("x", s);
		String lJson = new RptJsonWriter(r).getAsString();
		StringBuilder e = new StringBuilder("[");
		// Expected formats in the loop's order: head bold with size factor 1.2, section bold with
		// 1.1, table head bold, links bold italic, basic attributes plain and aggregates bold.
		for (String s : new String[] { "\"Bold\":true,\"SizeFactor\":1.2,", "\"Bold\":true,\"SizeFactor\":1.1,", "\"Bold\":true,",
				"\"Bold\":true,\"Italic\":true,", "", "\"Bold\":true," })
			e.append("{\"Type\":\"TorvaRa.RptFormattedText\",\"Text\":\"x\",\"Format\":{").append(s).append("},},");
		assertTrue(lJson.contains(e.append("]").toString()), lJson);
		f.setFontName("Arial");
		// Copying with another model keeps f's file name and font and shares the same link format
		// object.
		DexiReportFormat g = new DexiReportFormat(f, new DexiModel("N", ""));
		assertEquals("car.dxi Arial", g.getFileName() + " " + g.getFontName());
		assertSame(f.getFormatAttLink(), g.getFormatAttLink());
	}
}
