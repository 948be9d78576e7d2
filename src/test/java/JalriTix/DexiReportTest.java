/*
 * Tests the model, plus/minus and weights reports, and the tagging of value names, on a small car
 * model built by the field initializers. Fields run in textual order: attributes are created and
 * attached, tables filled, alternatives added and evaluated, and only then is p made with CAR as
 * root and alternative 0. Each report is made with MakeReport and then rendered to 80-column text,
 * HTML and JSON for comparison.
 */
package JalriTix;

import static org.junit.jupiter.api.Assertions.*;

import TorvaRa.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.jupiter.api.Test;

class DexiReportTest {

	/** CAR(PRICE, TECH(COMFORT, SAFETY)); Car1: medium, high, good -> TECH good, CAR good; Car2: low, low, bad -> bad, acc. */
	DexiModel m = new DexiModel("Car", "Evaluation of cars");
	DexiAttribute car = att(m.getRoot(), "CAR", "unacc; acc; good"), price = att(car, "PRICE", "high; medium; low"),
			tech = att(car, "TECH", "bad; acc; good"), comfort = att(tech, "COMFORT", "low; medium; high"),
			safety = att(tech, "SAFETY", "bad; good");
	{
		funct(tech, 0, 1, 1, 2, 2, 2); // min(2, COMFORT + SAFETY)
		// CAR's 3 x 3 table is indexed 3 * PRICE + TECH. Car1 (PRICE 1, TECH 2) hits rule 5 =
		// good, and Car2 (PRICE 2, TECH 0) hits rule 6 = acc.
		funct(car, 0, 0, 0, 0, 1, 2, 1, 2, 2);
		alt("Car1", 1, 2, 1);
		alt("Car2", 2, 0, 0);
		m.Evaluate();
	}
	DexiReportParameters p = new DexiReportParameters(m, car, 0, null);

	/**
	 * Unlike the helper in the model test, this one attaches the attribute to aParent, so field
	 * order sets tree order.
	 */
	static DexiAttribute att(DexiAttribute aParent, String aName, String aValues) {
		DexiAttribute Result = new DexiAttribute(aName, "");
		DexiDiscreteScale s = new DexiDiscreteScale();
		for (String v : aValues.split("; "))
			s.AddValue(v);
		Result.setScale(s);
		aParent.AddInput(Result);
		return Result;
	}

	/** aValues: one rule value per rule, the first input varying slowest. */
	static void funct(DexiAttribute aAtt, int... aValues) {
		// Rules past aValues.length keep whatever value a new table gives them.
		DexiTabularFunction f = new DexiTabularFunction(aAtt);
		for (int i = 0; i < aValues.length; i++)
			f.setRuleValue(i, new DexiIntSingle(aValues[i]));
		aAtt.setFunct(f);
	}

	void alt(String aName, int... aValues) {
		DexiAlternative a = new DexiAlternative(aName, "");
		a.setValue(price, new DexiIntSingle(aValues[0]));
		a.setValue(comfort, new DexiIntSingle(aValues[1]));
		a.setValue(safety, new DexiIntSingle(aValues[2]));
		m.AddAlternative(a);
	}

	String state() {
		StringBuilder Result = new StringBuilder();
		for (int i = 0; i < m.getAltCount(); i++)
			for (DexiAttribute a : new DexiAttribute[] { car, price, tech, comfort, safety })
				Result.append(DexiValue.ToString(m.getAlternative(i).getValue(a), true, -1)).append(' ');
		return Result.toString();
	}

	static List<String> text(DexiReport r) {
		// Lays the report out 80 characters wide and returns only the first page, trimmed.
		RptTextFormatter f = new RptTextFormatter(r.getReport(), null, new FmtLengths(80, 0));
		f.Format();
		f.Render();
		RptTextPage Result = f.getTextPage(0);
		Result.TrimPage();
		return Result;
	}

	static String html(DexiReport r) {
		// Normalizes line separators so the expected HTML can use "\n" on any platform.
		return new RptHtmlWriter(r.getReport(), null).getAsString().replace(System.lineSeparator(), "\n");
	}

	static String json(DexiReport r) {
		return new RptJsonWriter(r.getReport()).getAsString();
	}

	static void contains(String aOut, String... aParts) {
		for (String s : aParts)
			assertTrue(aOut.contains(s), s);
	}

	@Test
	void modelReportHasTheDescriptionSectionAndIsRemadeInPlace() throws Throwable {
		DexiModelReport r = new DexiModelReport(p, new DexiReportFormat(m));
		// Making the report a second time with true keeps the same RptReport object.
		r.MakeReport(true);
		RptReport lFirst = r.getReport();
		r.MakeReport(true);
		assertSame(lFirst, r.getReport());
		List<String> lText = List.of("MODEL", "Car", "", "Model description", "", "Model name: Car", "Evaluation of cars");
		assertEquals(lText, text(r));
		contains(html(r), "<p><span style=\"font-size: 120.00%\"><b>MODEL</b></span></p>",
				"<div class=\"section\"><p><span style=\"font-size: 110.00%\"><b>Model description</b></span></p>",
				"<p>Model name: Car</p>", "<p>Evaluation of cars</p>\n</div>");
		String lJson = json(r);
		assertTrue(lJson.startsWith("{\"Type\":\"TorvaRa.RptReport\",\"Text\":\"MODEL\","), lJson);
		contains(lJson, "{\"Type\":\"TorvaRa.RptText\",\"Text\":\"Model name: \",},{\"Type\":\"TorvaRa.RptText\",\"Text\":\"Car\",}",
				"{\"Type\":\"TorvaRa.RptParagraph\",\"Text\":\"Evaluation of cars\",");
		// With the title off, the first three lines (MODEL, the model name and a blank) disappear,
		// and after MakeReport(false) the report is a new object.
		p.setMakeTitle(false);
		r.MakeReport(false);
		assertNotSame(lFirst, r.getReport());
		assertEquals(lText.subList(3, 7), text(r));
	}

	@Test
	void plusMinusTableShowsChangedRootValuesAndScaleEnds() throws Throwable {
		String lState = state();
		p.setMinusSteps(2);
		p.setPlusSteps(2);
		DexiPlusMinusReport r = new DexiPlusMinusReport(p, null);
		r.MakeReport(true);
		// Making the report must leave every alternative's values as they were.
		assertEquals(lState, state());
		// Columns are two steps down, the alternative, and two steps up on each input. For PRICE
		// medium, one step down is high, and CAR rule (high, good) gives unacc; two steps down is
		// past the scale's end, shown as "[". One step up, low, still gives good and is left
		// blank. COMFORT high at -2 is low, so TECH = min(2, 0 + 1) = 1 and CAR rule (medium, acc)
		// = acc.
		assertEquals(List.of("PLUS/MINUS", "Car", "", "Plus/Minus analysis", "",
				"Attribute_____-2__-1____Car1___+1_+2",
				"+-CAR___________________good________",
				"  +-PRICE       [ unacc medium    ]",
				"    +-COMFORT acc       high   ]",
				"    +-SAFETY    [       good   ]"), text(r));
		String lHtml = html(r);
		contains(lHtml, "<tr><td><span class=\"tree\">&nbsp;&nbsp;+-</span><span>PRICE</span>&nbsp;</td>\n"
				+ " <td style=\"text-align:right;\">[&nbsp;</td>\n <td>unacc&nbsp;</td>\n <td>medium&nbsp;</td>\n <td>&nbsp;</td>\n <td>]&nbsp;</td>",
				"<td class=\"underlined\"><span><b>Car1</b></span>&nbsp;</td>");
		contains(json(r), "\"Columns\":[\"Attribute\",\"-2\",\"-1\",\"0\",\"1\",\"2\",]",
				"{\"Type\":\"TorvaRa.RptCell\",\"HIntAlign\":\"3\",\"From\":1,\"Elements\":[{\"Type\":\"TorvaRa.RptText\",\"Text\":\"[\",},],}",
				"{\"Type\":\"TorvaRa.RptCell\",\"From\":2,\"Elements\":[{\"Type\":\"TorvaRa.RptComposite\",\"Text\":\"unacc\","
						+ "\"Composite\":[{\"String\":\"unacc\",\"Tag\":-1,},],},],}");
	}

	@Test
	void intervalMovesAsAWholeAndUnselectedAttributesHaveNoRow() throws Throwable {
		// Car2's COMFORT becomes low:medium, so TECH is bad:acc and CAR rules 6 and 7 give
		// acc:good.
		m.getAlternative(1).setValue(comfort, DexiValue.FromIntString("0:1", true));
		m.Evaluate();
		p.setAlternative(1);
		// Only PRICE and COMFORT get rows, and with the step counts left unset the table shows one
		// step each way.
		p.setSelectedAttributes(new ArrayList<>(List.of(price, comfort)));
		DexiPlusMinusReport r = new DexiPlusMinusReport(p, null);
		r.MakeReport(true);
		// The COMFORT interval moves as a whole. Down is past the scale's end, shown as "[". Up is
		// medium:high, which gives TECH acc:good and CAR good.
		assertEquals(List.of("Attribute_____-1________Car2_______+1__",
				"+-CAR___________________acc:good_______",
				"  +-PRICE     unacc:acc low        ]",
				"    +-COMFORT         [ low:medium good"), text(r).subList(5, 9));
		// Tags follow each name's place on its ascending scale: first -1, middle 0, last 1, with
		// separators at 0. PRICE's low is last on high; medium; low, so it gets 1.
		contains(json(r), "\"Composite\":[{\"String\":\"acc\",\"Tag\":0,},{\"String\":\":\",\"Tag\":0,},{\"String\":\"good\",\"Tag\":1,},]",
				"\"Composite\":[{\"String\":\"unacc\",\"Tag\":-1,},{\"String\":\":\",\"Tag\":0,},{\"String\":\"acc\",\"Tag\":0,},]",
				"\"Composite\":[{\"String\":\"low\",\"Tag\":1,},]");
	}

	@Test
	void plusMinusAssertsAValidRootAndAlternative() {
		// A continuous root, a null root, or an alternative index outside 0..1 each makes
		// MakeReport throw AssertionError.
		DexiAttribute w = new DexiAttribute("W", "");
		w.setScale(new DexiContinuousScale());
		car.AddInput(w);
		DexiPlusMinusReport r = new DexiPlusMinusReport(p, null);
		for (DexiAttribute lRoot : new DexiAttribute[] { w, null }) {
			r.setRoot(lRoot);
			assertThrows(AssertionError.class, () -> r.MakeReport(true));
		}
		r.setRoot(car);
		for (int lAlt : new int[] { -1, 2 }) {
			r.setAlternative(lAlt);
			assertThrows(AssertionError.class, () -> r.MakeReport(true));
		}
	}

	/**
	 * Writes each piece of a composite string as text^tag, separated by spaces.
	 */
	static String pieces(CompositeString aStr) {
		StringBuilder Result = new StringBuilder();
		for (int i = 0; i < aStr.getCount(); i++)
			Result.append(aStr.getStr(i)).append('^').append(aStr.getTag(i)).append(' ');
		return Result.toString().trim();
	}

	@Test
	void valueNamesAreTaggedByTheirPlaceOnTheScale() {
		DexiScale s = car.getScale();
		DexiScaleStrings ss = new DexiScaleStrings(2);
		// On the ascending scale unacc, acc and good are tagged -1, 0 and 1, and punctuation is
		// tagged 0. A distribution lists names with nonzero probability, to two decimals, so acc
		// at 0 is dropped. Undefined is tagged 0.
		String[][] lAscending = { { "0", "unacc^-1" }, { "1", "acc^0" }, { "2", "good^1" }, { "0:1", "unacc^-1 :^0 acc^0" },
				{ "{0;2}", "{^0 unacc^-1 ;^0 good^1 }^0" }, { "<0:0.3;1:0;2:0.7>", "unacc/0.30^-1 ;^0 good/0.70^1" },
				{ "?", "undefined^0" } };
		for (String[] c : lAscending)
			assertEquals(c[1], pieces(ss.ValueOnScaleComposite(DexiValue.FromIntString(c[0], true), s)), c[0]);
		// Descending order flips the end tags, and with no order every name is tagged 0.
		s.setOrder(DexiOrder.Descending);
		assertEquals("{^0 unacc^1 ;^0 acc^0 ;^0 good^-1 }^0", pieces(ss.ValueOnScaleComposite(DexiValue.FromIntString("{0;1;2}", true), s)));
		s.setOrder(DexiOrder.None);
		assertEquals("unacc^0 :^0 good^0", pieces(ss.ValueOnScaleComposite(DexiValue.FromIntString("0:2", true), s)));
	}

	@Test
	void weightsReportHasLocalGlobalAndNormalizedWeightsDownTwoLevels() {
		Locale lLocale = Locale.getDefault();
		// US locale so that numbers print with a decimal point.
		Locale.setDefault(Locale.US);
		try {
			// CAR: b = 5/6, 1/2 on equal scales -> 62.5, 37.5. TECH: b = 3/4, 2/3 -> 9/17, 8/17; scaled by 2 and 1 -> 9/13, 4/13.
			DexiWeightsReport r = new DexiWeightsReport(p, null);
			r.setRoot(m.getRoot());
			r.MakeReport(true);
			// Global weights are local weights times the parent's global weight, e.g. COMFORT
			// 52.94 x 0.375 = 19.85. CAR is the table's top row and shows no numbers.
			assertEquals(List.of("Average weights", "",
					"Attribute_____Local_Global_Loc.norm._Glob.norm.",
					"+-CAR",
					"  +-PRICE     62.50  62.50     62.50      62.50",
					"  +-TECH      37.50  37.50     37.50      37.50",
					"    +-COMFORT 52.94  19.85     69.23      25.96",
					"    +-SAFETY  47.06  17.65     30.77      11.54"), text(r).subList(3, 11));
			String lHtml = html(r);
			contains(lHtml, "<td><span class=\"tree\">&nbsp;&nbsp;&nbsp;&nbsp;+-</span><span>SAFETY</span>&nbsp;</td>\n"
					+ " <td style=\"text-align:right;\">47.06&nbsp;</td>\n <td style=\"text-align:right;\">17.65&nbsp;</td>\n"
					+ " <td style=\"text-align:right;\">30.77&nbsp;</td>\n <td style=\"text-align:right;\">11.54&nbsp;</td>\n</tr>");
			// Four numbers in each of four attribute rows give 16 right-aligned cells.
			assertEquals(16, lHtml.split("text-align", -1).length - 1);
			contains(json(r), "\"Columns\":[\"Attribute\",\"Local\",\"Global\",\"LocalNormalized\",\"GlobalNormalized\",]",
					"{\"Type\":\"TorvaRa.RptCell\",\"HIntAlign\":\"3\",\"From\":2,\"Elements\":[{\"Type\":\"TorvaRa.RptText\",\"Text\":\"19.85\",},],}");
		} finally {
			Locale.setDefault(lLocale);
		}
	}

	@Test
	void oneInputAloneGets100AndSymmetricFunctionHalves() {
		DexiTabularFunction f = new DexiTabularFunction(tech); // 2 * SAFETY; the undefined rule is left out
		for (int i = 0; i < f.getCount(); i++)
			f.setRuleValue(i, new DexiIntSingle(2 * f.getArgValues(i)[1]));
		// Rule 1 is COMFORT low with SAFETY good.
		f.setRuleValue(1, new DexiUndefinedValue());
		DexiTabularFunction g = new DexiTabularFunction(car); // min(PRICE, TECH)
		for (int i = 0; i < g.getCount(); i++)
			g.setRuleValue(i, new DexiIntSingle(Math.min(g.getArgValues(i)[0], g.getArgValues(i)[1])));
		// COMFORT makes no difference in f's defined rules, so SAFETY takes all the weight. min
		// treats PRICE and TECH alike, so g splits the weight evenly.
		for (DexiTabularFunction h : new DexiTabularFunction[] { f, g })
			h.CalcActualWeights(true);
		assertArrayEquals(new double[] { 0, 100 }, f.getActualWeights(), 1e-9);
		assertArrayEquals(new double[] { 0, 100 }, f.getNormActualWeights(), 1e-9);
		assertArrayEquals(new double[] { 50, 50 }, g.getActualWeights(), 1e-9);
		assertArrayEquals(new double[] { 50, 50 }, g.getNormActualWeights(), 1e-9);
	}
}
