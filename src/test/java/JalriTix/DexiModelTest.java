/*
 * Tests a decision model that build() creates fresh before each test. The tree is CAR over TECH
 * and PRICE, and TECH is over SAFETY and a second PRICE linked to the outer one. Tabular functions
 * come from funct, and there are three alternatives. Each test edits the model and compares the
 * rows from state() with the fixed strings A, B and G. Other tests check name and ID lookups,
 * statistics, structure checks, ID renaming, scale lists and file export.
 */
package JalriTix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DexiModelTest {

	/**
	 * Expected state() rows after evaluation, traced through funct's rule max(0, a + b - 1). Alpha
	 * has SAFETY 2 and PRICE 1, so TECH = 2 + 1 - 1 = 2 and CAR = 2 + 1 - 1 = 2. Gamma has SAFETY
	 * 2 and PRICE 0, so TECH = 1 and CAR = max(0, 1 + 0 - 1) = 0.
	 */
	static final String A = "Alpha 2 2 2 1 1", B = "Beta 0 0 1 0 0", G = "Gamma 0 1 2 0 0";

	DexiModel m = new DexiModel("Cars", "");
	/**
	 * link and price share the name PRICE and the scale text. link gets its value through setLink,
	 * and the lookup tests rely on link coming before price in tree order.
	 */
	DexiAttribute car = att("CAR", "unacc; acc; good"), tech = att("TECH", "bad; acc; good"),
			safety = att("SAFETY", "small; medium; big"), link = att("PRICE", "high; low"), price = att("PRICE", "high; low");

	/**
	 * Builds an attribute not yet attached to any parent, with a discrete scale whose values are
	 * the "; "-separated parts of aValues, in order.
	 */
	static DexiAttribute att(String aName, String aValues) {
		DexiAttribute Result = new DexiAttribute(aName, "");
		DexiDiscreteScale s = new DexiDiscreteScale();
		for (String v : aValues.split("; "))
			s.AddValue(v);
		Result.setScale(s);
		return Result;
	}

	/** Rule value max(0, arg0 + arg1 - 1) on a 3 x 2 table: 0 0 0 1 1 2. */
	static void funct(DexiAttribute aAtt) {
		// The loop relies on getArgValues giving each rule's input values with the first input
		// varying slowest, as rule 5 = {2, 1} of CAR's table shows.
		DexiTabularFunction f = new DexiTabularFunction(aAtt);
		for (int r = 0; r < f.getCount(); r++) {
			int[] a = f.getArgValues(r);
			f.setRuleValue(r, new DexiIntSingle(Math.max(0, a[0] + a[1] - 1)));
		}
		aAtt.setFunct(f);
	}

	/**
	 * Sets only the basic inputs SAFETY and PRICE; the aggregates and the linked PRICE are left to
	 * Evaluate.
	 */
	void alt(String aName, int aSafety, int aPrice) {
		DexiAlternative a = new DexiAlternative(aName, "");
		a.setValue(safety, new DexiIntSingle(aSafety));
		a.setValue(price, new DexiIntSingle(aPrice));
		m.AddAlternative(a);
	}

	/** CAR(TECH(SAFETY, PRICE linked to the later PRICE), PRICE); alternatives Alpha, Beta, Gamma. */
	@BeforeEach
	void build() {
		// The inputs are attached before funct runs, so each table matches them: TECH covers
		// SAFETY (3 values) by link (2), and CAR covers TECH (3) by PRICE (2).
		m.getRoot().AddInput(car);
		car.AddInput(tech);
		car.AddInput(price);
		tech.AddInput(safety);
		tech.AddInput(link);
		// From here on link takes price's value on every evaluation, so state() shows the two
		// PRICE columns equal after Evaluate.
		link.setLink(price);
		funct(tech);
		funct(car);
		alt("Alpha", 2, 1);
		alt("Beta", 1, 0);
		alt("Gamma", 2, 0);
	}

	/** Per alternative: name, then values of CAR, TECH, SAFETY, linked PRICE, PRICE. */
	String state() {
		// Values print with ToString in invariant form, and a missing or undefined value prints as
		// "?".
		List<String> Result = new ArrayList<>();
		for (int i = 0; i < m.getAltCount(); i++) {
			DexiModelAlternative a = m.getAlternative(i);
			StringBuilder sb = new StringBuilder(a.getName());
			for (DexiAttribute lAtt : new DexiAttribute[] { car, tech, safety, link, price })
				sb.append(' ').append(DexiValue.ToString(a.getValue(lAtt), true, -1));
			Result.add(sb.toString());
		}
		return String.join(", ", Result);
	}

	/**
	 * strs and objs walk the same DexiStrings in iteration order, so their results line up entry
	 * by entry.
	 */
	static <T> String strs(DexiStrings<T> aList) {
		List<String> Result = new ArrayList<>();
		for (DexiEntry<T> e : aList)
			Result.add(e.getStr());
		return String.join("|", Result);
	}

	static <T> List<T> objs(DexiStrings<T> aList) {
		List<T> Result = new ArrayList<>();
		for (DexiEntry<T> e : aList)
			Result.add(e.getObj());
		return Result;
	}

	/**
	 * Space-separated IDs in the same fixed order as state(), used by the ID-renaming test.
	 */
	String ids() {
		return String.join(" ", car.getID(), tech.getID(), safety.getID(), link.getID(), price.getID());
	}

	@Test
	void evaluatesAlternativesThroughFunctionsAndLinks() {
		// Checks the rule layout funct assumed: rule 5, the last of CAR's 3 x 2 table, is TECH 2
		// with PRICE 1.
		assertArrayEquals(new int[] { 2, 1 }, ((DexiTabularFunction) car.getFunct()).getArgValues(5));
		// The aggregate and linked values in A, B and G exist only after Evaluate.
		m.Evaluate();
		assertEquals(A + ", " + B + ", " + G, state());
	}

	@Test
	void setsAndIntervalsGiveUnionOfRulesUndefinedGivesUndefined() {
		// Each case holds the SAFETY text, the PRICE text and the expected row after "Alpha". For
		// {0;2} with PRICE 1, TECH rules (0,1) and (2,1) give 0 and 2, and CAR's rules give {0;2}
		// again. For 1:2 they give 1 and 2, kept as an interval, and an undefined SAFETY leaves
		// every aggregate undefined.
		String[][] cases = { { "{0;2}", "1", "{0;2} {0;2} {0;2} 1 1" }, { "1:2", "1", "1:2 1:2 1:2 1 1" },
				{ "0", "0:1", "0 0 0 0:1 0:1" }, { "?", "1", "? ? ? 1 1" } };
		for (String[] c : cases) {
			// Alpha is changed in place, but each case sets both basic inputs, so nothing carries
			// over from the case before.
			m.getAlternative(0).setValue(safety, DexiValue.FromIntString(c[0], true));
			m.getAlternative(0).setValue(price, DexiValue.FromIntString(c[1], true));
			m.Evaluate();
			assertEquals("Alpha " + c[2], state().split(", ")[0], c[0] + " " + c[1]);
		}
	}

	@Test
	void linkTakesValueOfAggregateLaterInTree() {
		// In this separate model the linked L sits under Q, before its source S in tree order. S =
		// max(0, 2 + 1 - 1) = 2, L copies 2, and Q = max(0, 2 + 0 - 1) = 1.
		DexiModel n = new DexiModel("", "");
		DexiAttribute q = att("Q", "a; b; c"), l = att("L", "a; b; c"), p = att("P", "a; b"), s = att("S", "a; b; c"),
				x = att("X", "a; b; c"), y = att("Y", "a; b");
		n.getRoot().AddInput(q);
		q.AddInput(l);
		q.AddInput(p);
		n.getRoot().AddInput(s);
		s.AddInput(x);
		s.AddInput(y);
		l.setLink(s);
		funct(q);
		funct(s);
		DexiAlternative a = new DexiAlternative("A", "");
		a.setValue(p, new DexiIntSingle(0));
		a.setValue(x, new DexiIntSingle(2));
		a.setValue(y, new DexiIntSingle(1));
		n.AddAlternative(a);
		n.Evaluate();
		DexiModelAlternative r = n.getAlternative(0);
		assertEquals("2 2 1", DexiValue.ToString(r.getValue(s), true, -1) + " " + DexiValue.ToString(r.getValue(l), true, -1) + " "
				+ DexiValue.ToString(r.getValue(q), true, -1));
	}

	@Test
	void addInsertSetDeleteKeepNamesAndValuesTogether() {
		// Copies take their source's evaluated values and nothing re-evaluates afterwards. So
		// Delta keeps Alpha's CAR 2 and TECH 2 although its SAFETY is now 0.
		m.Evaluate();
		DexiAlternative d = m.getAlternative(0).Copy();
		d.setName("Delta");
		d.setValue(safety, new DexiIntSingle(0));
		// AddAlternative returns the new index, 3, after the three built alternatives.
		assertEquals(3, m.AddAlternative(d));
		String lD = "Delta 2 2 0 1 1";
		assertEquals(A + ", " + B + ", " + G + ", " + lD, state());
		DexiAlternative e = m.getAlternative(1).Copy();
		e.setName("Eps");
		e.setValue(price, new DexiIntSingle(1));
		// Inserting at 1 shifts Beta and Gamma up. Eps keeps Beta's linked PRICE 0 while its own
		// PRICE is 1, since there is again no evaluation.
		m.InsertAlternative(1, e);
		String lE = "Eps 0 0 1 0 1";
		assertEquals(A + ", " + lE + ", " + B + ", " + G + ", " + lD, state());
		// After the insert, index 3 is Gamma. setAlternative then replaces Beta at index 2 with
		// Zeta's name, description and values.
		DexiAlternative z = m.getAlternative(3).Copy();
		z.setName("Zeta");
		z.setDescription("new");
		z.setValue(car, new DexiIntSingle(2));
		m.setAlternative(2, z);
		String lZ = "Zeta 2 1 2 0 0";
		assertEquals(A + ", " + lE + ", " + lZ + ", " + G + ", " + lD, state());
		assertEquals("new", m.getAlternative(2).getDescription());
		m.DeleteAlternative(0);
		assertEquals(lE + ", " + lZ + ", " + G + ", " + lD, state());
	}

	@Test
	void movesKeepNamesAndValuesTogether() {
		m.Evaluate();
		// MoveAlternative(0, 2) takes Alpha to the end: A B G becomes B G A.
		// MoveAlternativePrev(1) moves Gamma up one place, MoveAlternativeNext(1) moves Beta down
		// one, and ExchangeAlternatives swaps the two ends.
		m.MoveAlternative(0, 2);
		assertEquals(B + ", " + G + ", " + A, state());
		m.MoveAlternativePrev(1);
		assertEquals(G + ", " + B + ", " + A, state());
		m.MoveAlternativeNext(1);
		assertEquals(G + ", " + A + ", " + B, state());
		m.ExchangeAlternatives(0, 2);
		assertEquals(B + ", " + A + ", " + G, state());
	}

	@Test
	void attributeAddedAfterAlternativesIsSetEvaluatedAndEdited() {
		// The branch Y(U, W) is added after the alternatives exist, and only Beta gets U and W. So
		// Y = max(0, 2 + 1 - 1) = 2 for Beta and "?" for Gamma, which is second once Alpha is
		// deleted.
		DexiAttribute y = att("Y", "unacc; acc; good"), u = att("U", "a; b; c"), w = att("W", "a; b");
		m.getRoot().AddInput(y);
		y.AddInput(u);
		y.AddInput(w);
		funct(y);
		m.getAlternative(1).setValue(u, new DexiIntSingle(2));
		m.getAlternative(1).setValue(w, new DexiIntSingle(1));
		m.Evaluate();
		m.DeleteAlternative(0);
		assertEquals(B + ", " + G, state());
		assertEquals("2 ?", DexiValue.ToString(m.getAlternative(0).getValue(y), true, -1) + " "
				+ DexiValue.ToString(m.getAlternative(1).getValue(y), true, -1));
	}

	@Test
	void findsAttributesByNameIDLinkAndInput() {
		// Adds a second branch TECH(SAFETY, CAR) after the built one, so each name now has two
		// attributes. The expected results are consistent with depth-first tree order, with the
		// built five before the new three.
		DexiAttribute x = new DexiAttribute("TECH", ""), y = new DexiAttribute("SAFETY", ""), z = new DexiAttribute("CAR", "");
		m.getRoot().AddInput(x);
		x.AddInput(y);
		x.AddInput(z);
		link.setID("P2");
		// The second argument picks the n-th attribute of that name, counting from 0; past the
		// last one the result is null.
		assertSame(link, m.AttributeByName("PRICE", 0));
		assertSame(price, m.AttributeByName("PRICE", 1));
		assertNull(m.AttributeByName("PRICE", 2));
		assertSame(y, m.AttributeByName("SAFETY", 1));
		assertSame(link, m.AttributeByID("P2"));
		assertSame(price, m.AttributeByID("PRICE"));
		assertSame(tech, m.AttributeByID("TECH"));
		assertNull(m.AttributeByID("none"));
		// The flag changes which attribute is found. With false, SAFETY gives the built safety and
		// PRICE gives price rather than the linked attribute. TECH gives null because both TECH
		// attributes have inputs. With true, SAFETY gives the new y and CAR gives the aggregate
		// car.
		assertSame(price, m.LinkAttributeByName("PRICE", false));
		assertSame(safety, m.LinkAttributeByName("SAFETY", false));
		assertSame(y, m.LinkAttributeByName("SAFETY", true));
		assertSame(car, m.LinkAttributeByName("CAR", true));
		assertNull(m.LinkAttributeByName("TECH", false));
		// Each expected result is the later of the two attributes with that name, including x,
		// which has inputs.
		assertSame(price, m.InputAttributeByName("PRICE"));
		assertSame(y, m.InputAttributeByName("SAFETY"));
		assertSame(z, m.InputAttributeByName("CAR"));
		assertSame(x, m.InputAttributeByName("TECH"));
		assertNull(m.InputAttributeByName("none"));
	}

	@Test
	void statisticsCountTheTree() {
		// With W added there are 6 attributes below the root, 3 basic (SAFETY, PRICE, W), 2
		// aggregates and 1 linked. There are 6 scales, 5 of them discrete, 2 tabular functions, 3
		// alternatives and depth 3 along CAR, TECH, SAFETY.
		DexiAttribute w = new DexiAttribute("W", "");
		w.setScale(new DexiContinuousScale());
		car.AddInput(w);
		DexiModelStatistics s = m.Statistics();
		assertArrayEquals(new int[] { 6, 3, 2, 1, 6, 5, 1, 2, 2, 3, 3 },
				new int[] { s.Attributes, s.BasicAttributes, s.AggregateAttributes, s.LinkedAttributes, s.Scales, s.DiscrScales,
						s.ContScales, s.Functions, s.TabularFunctions, s.Alternatives, s.Depth });
		// 2.5 equals the mean input count of the two aggregates, (3 + 2) / 2.
		assertEquals(2.5, s.Width);
	}

	@Test
	void structureCheckFindsWrongParentDuplicateAndContinuousAggregate() {
		// After the built tree passes, SAFETY gets X as parent while staying among TECH's inputs,
		// and TECH and the linked PRICE get continuous scales. PRICE is also added to CAR a second
		// time. Only TECH's continuous scale is reported, not the linked PRICE's.
		assertTrue(m.CheckModelStructure().isEmpty());
		new DexiAttribute("X", "").AddInput(safety);
		tech.setScale(new DexiContinuousScale());
		link.setScale(new DexiContinuousScale());
		car.AddInput(price);
		DexiObjectStrings r = m.CheckModelStructure();
		assertEquals("Continuous scale at TECH|Parent of SAFETY is X, not TECH|Duplicate PRICE", strs(r));
		// Each message carries its attribute as the object, in the same order.
		assertEquals(List.of(tech, safety, price), objs(r));
	}

	@Test
	void uniqueIDsCaseSensitiveAndInsensitive() {
		// safety's ID now differs from CAR's only in case, and tech's PRICE_2 must be skipped.
		// Case-sensitively, the two PRICE attributes become PRICE and PRICE_3 and safety keeps
		// car. Case-insensitively, car collides with CAR and becomes car_2.
		safety.setID("car");
		tech.setID("PRICE_2");
		m.MakeUniqueAttributeIDs(true);
		assertEquals("CAR PRICE_2 car PRICE PRICE_3", ids());
		m.MakeUniqueAttributeIDs(false);
		assertEquals("CAR PRICE_2 car_2 PRICE PRICE_3", ids());
	}

	@Test
	void scaleListsByStringEqualityAndSuitability() {
		// price's scale now differs from link's only in order, V repeats TECH's scale text, and W
		// has a continuous scale. GetScaleStrings(null) keeps one scale per distinct text, the
		// first in tree order, so neither V's nor price's appears. With a scale argument the
		// results here hold only scales with as many values as the argument's, so price gets
		// link's.
		price.getScale().setOrder(DexiOrder.Descending);
		DexiAttribute v = att("V", "bad; acc; good"), w = new DexiAttribute("W", "");
		w.setScale(new DexiContinuousScale());
		m.getRoot().AddInput(v);
		m.getRoot().AddInput(w);
		DexiScale c = car.getScale(), t = tech.getScale(), s = safety.getScale(), l = link.getScale(), p = price.getScale();
		DexiStrings<DexiScale> r = m.GetScaleStrings(null);
		assertEquals("unacc; acc; good|bad; acc; good|small; medium; big|high; low|continuous", strs(r));
		assertEquals(List.of(c, t, s, l, w.getScale()), objs(r));
		assertEquals("unacc; acc; good|bad; acc; good|small; medium; big", strs(m.GetScaleStrings(c)));
		assertEquals(List.of(l), objs(m.GetScaleStrings(p)));
		// GetDifferentScales compares scales, not texts, so price's descending scale counts while
		// V's does not. Each entry is labelled with the name of its first attribute.
		r = m.GetDifferentScales();
		assertEquals("CAR|TECH|SAFETY|PRICE|PRICE|W", strs(r));
		assertEquals(List.of(c, t, s, l, p, w.getScale()), objs(r));
		// For the aggregate TECH the continuous scale is left out; for W it is included.
		assertEquals(List.of(c, t, s, l, p), m.GetScalesFor(tech));
		assertEquals(List.of(c, t, s, l, p, w.getScale()), m.GetScalesFor(w));
	}

	@Test
	void savesTabAndGMLFiles(@TempDir Path aDir) throws Exception {
		// Each tab line has one leading space per level below CAR, then a kind mark ("*"
		// aggregate, ":" basic, ">" linked), the scale text and the description. X has no scale
		// and shows "Undefined", and its null description is written empty.
		car.setDescription("Car evaluation");
		m.getRoot().AddInput(new DexiAttribute("X", null));
		link.setID("LINK");
		Path lTab = aDir.resolve("t.tab"), lGml = aDir.resolve("t.gml");
		m.SaveTreeToTabFile(lTab.toString());
		assertEquals(List.of("CAR\t*\tunacc; acc; good\tCar evaluation", " TECH\t*\tbad; acc; good\t",
				"  SAFETY\t:\tsmall; medium; big\t", "  PRICE\t>\thigh; low\t", " PRICE\t:\thigh; low\t", "X\t:\tUndefined\t"),
				Files.readAllLines(lTab));
		m.SaveToGMLFile(lGml.toString());
		// GML nodes use the ID as id and the name as label, so the linked PRICE appears as LINK.
		// Edges run only from aggregates to their inputs, with none from the root and none for the
		// link.
		StringBuilder g = new StringBuilder("graph [\ndirected 1\n");
		for (String n : new String[] { "CAR CAR", "TECH TECH", "SAFETY SAFETY", "LINK PRICE", "PRICE PRICE", "X X" })
			g.append(String.format("node [\n id \"%s\"\n label \"%s\"\n]\n", (Object[]) n.split(" ")));
		for (String e : new String[] { "CAR TECH", "CAR PRICE", "TECH SAFETY", "TECH LINK" })
			g.append(String.format("edge [\n source \"%s\"\n target \"%s\"\n]\n", (Object[]) e.split(" ")));
		assertEquals(g.append("]").toString(), String.join("\n", Files.readAllLines(lGml)));
	}
}
