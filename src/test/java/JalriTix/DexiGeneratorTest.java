/*
 * Tests DexiGenerator on a model where Car has inputs A, B and C, each on the scale 0 to 2, with
 * function min(2, (A+B+C)/2). Car is therefore 1 exactly when the inputs sum to 2 or 3. Each test
 * generates alternatives towards Car = 1 and compares their values as digit strings, which fixes
 * both the set and the order of the results. JUnit creates a fresh instance per test, so scale
 * orders and callbacks set in one test do not reach another.
 */
package JalriTix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class DexiGeneratorTest {

	DexiModel m = new DexiModel("M", "");
	DexiAttribute car = att(m.getRoot(), "Car"), a = att(car, "A"), b = att(car, "B"), c = att(car, "C");
	DexiGenerator g;

	/**
	 * Car's rules are filled in first, and then the generator is built for model m with Car as its
	 * subject and no pruned attributes.
	 */
	DexiGeneratorTest() throws EDexiError {
		funct(car);
		g = new DexiGenerator(m, car, null);
	}

	static DexiAttribute att(DexiAttribute aParent, String aName) {
		DexiAttribute Result = new DexiAttribute(aName, "");
		DexiDiscreteScale s = new DexiDiscreteScale();
		for (String v : "0 1 2".split(" "))
			s.AddValue(v);
		Result.setScale(s);
		aParent.AddInput(Result);
		return Result;
	}

	/** min(2, sum of the arguments / 2), integer division. */
	static void funct(DexiAttribute aAtt) {
		DexiTabularFunction f = new DexiTabularFunction(aAtt);
		// The rule value comes from the argument sum: for example, arguments 1, 2, 2 sum to 5, and
		// 5 / 2 = 2 gives min(2, 2) = 2.
		for (int r = 0; r < f.getCount(); r++)
			f.setRuleValue(r, new DexiIntSingle(Math.min(2, java.util.Arrays.stream(f.getArgValues(r)).sum() / 2)));
		aAtt.setFunct(f);
	}

	/** An alternative with the given values of aAtts. */
	static DexiAlternative alt(DexiAttribute[] aAtts, int... aValues) {
		DexiAlternative Result = new DexiAlternative("X", "");
		for (int i = 0; i < aAtts.length; i++)
			Result.setValue(aAtts[i], new DexiIntSingle(aValues[i]));
		return Result;
	}

	/** Generates from Car's (a, b, c) to target 1; the values of A, B, C per alternative, e.g. "002 011". */
	String gen(int aDir, boolean aUni, int aSteps, int aMax, int... aValues) throws Throwable {
		return values(g.Generate(alt(new DexiAttribute[] { a, b, c }, aValues), 1, aDir, aUni, aSteps, aMax), a, b, c);
	}

	static String values(DexiAlternatives aGen, DexiAttribute... aAtts) {
		ArrayList<String> Result = new ArrayList<>();
		for (int i = 0; i < aGen.getAltCount(); i++) {
			String s = "";
			for (DexiAttribute lAtt : aAtts)
				s += aGen.getAlternative(i).getValue(lAtt).getAsString();
			Result.add(s);
		}
		return String.join(" ", Result);
	}

	@Test
	void generatedAlternativesEvaluateToTargetInFewestStepsFirst() throws Throwable {
		String[] steps = { "", "", "222222", "2222223333333" };
		for (int max = 0; max < steps.length; max++) {
			// The step bound is the loop's max, and the count limit of 100 is never reached here.
			DexiAlternatives r = g.Generate(alt(new DexiAttribute[] { a, b, c }, 0, 0, 0), 1, 0, true, max, 100);
			String s = "";
			for (int i = 0; i < r.getAltCount(); i++) {
				IDexiAlternative x = r.getAlternative(i);
				x.setValue(car, null);
				m.Evaluate(x);
				assertEquals(1, x.getValue(car).getAsInteger());
				// The three ints are added before += appends, so each alternative adds one digit:
				// its input sum.
				s += x.getValue(a).getAsInteger() + x.getValue(b).getAsInteger() + x.getValue(c).getAsInteger(); // steps from 0, 0, 0
			}
			// Bounds 0 and 1 find nothing. Bound 2 gives the six triples summing to 2, and bound 3
			// appends the seven summing to 3.
			assertEquals(steps[max], s, "max " + max);
		}
	}

	// Rules

	@Test
	void degradesAndImprovesOnlyInTheDirectionUnlessBidirectional() throws Throwable {
		// From 222 (sum 6, Car = 2) in direction 1, the seven triples summing to 3 come before the
		// six summing to 2, which lie one step further down.
		assertEquals("012 021 102 111 120 201 210 002 011 020 101 110 200", gen(1, true, 5, 100, 2, 2, 2));
		// 111 already evaluates to 1, so it alone returns. With uni false, the one-step lowerings
		// that keep the sum at 2 follow it.
		assertEquals("111", gen(0, true, 0, 100, 1, 1, 1));
		assertEquals("111 011 101 110", gen(0, false, 0, 100, 1, 1, 1));
	}

	@Test
	void descendingAndUnorderedScales() throws Throwable {
		a.getScale().setOrder(DexiOrder.Descending);
		// Every result keeps A at 0, while B and C reach sum 2 and then 3.
		assertEquals("002 011 020 012 021", gen(0, true, 3, 100, 0, 0, 0));
		a.getScale().setOrder(DexiOrder.None);
		// With A unordered, all three results change A, starting from 220 (sum 4).
		assertEquals("120 020 021", gen(0, true, 3, 100, 2, 2, 0));
		a.getScale().setOrder(DexiOrder.Ascending);
		assertEquals("", gen(0, true, 3, 100, 2, 2, 0));
	}

	/** T(X(P, L), C), L linked to C; values of P, C, L, or of X, C, P with X pruned. */
	@Test
	void linkSharesItsTargetsNodeAndPrunedAggregateIsTerminal() throws Throwable {
		DexiModel n = new DexiModel("N", "");
		DexiAttribute t = att(n.getRoot(), "T"), x = att(t, "X"), p = att(x, "P"), l = att(x, "L"), q = att(t, "C");
		l.setLink(q);
		funct(x);
		funct(t);
		DexiAlternative from = alt(new DexiAttribute[] { p, l, q }, 0, 0, 0);
		n.Evaluate(from);
		// In each result L equals C, since L is linked to C.
		assertEquals("111 022 211 122", values(new DexiGenerator(n, t, null).Generate(from, 1, 0, true, 3, 100), p, q, l));
		DexiList<DexiAttribute> pruned = new DexiList<>();
		pruned.add(x);
		// With X pruned, X itself is varied like a terminal input, and P stays 0.
		assertEquals("020 110 200", values(new DexiGenerator(n, t, pruned).Generate(from, 1, 0, true, 2, 100), x, q, p));
	}

	@Test
	void emitCheckSkipsAndStopsAndCountLimitStops() throws Throwable {
		// A count limit of 4 keeps the first four of the thirteen alternatives.
		assertEquals("002 011 020 101", gen(0, true, 3, 4, 0, 0, 0));
		g.setOnEmitCheck((x, f) -> x[1] == 2 ? 1 : 0); // node 1 is A
		// Answer 1 skips an alternative and goes on, so only 200, 201 and 210, the three with A =
		// 2, are missing.
		assertEquals("002 011 020 101 110 012 021 102 111 120", gen(0, true, 3, 100, 0, 0, 0));
		g.setOnEmitCheck((x, f) -> f.size() == 2 ? 2 : 0);
		// Answer 2 stops generation once two alternatives have been found.
		assertEquals("002 011", gen(0, true, 3, 100, 0, 0, 0));
	}

	@Test
	void onEmitReplacesDefaultAndOnCanContinueReplacesEstimate() throws Throwable {
		g.setOnCanContinue((x, f) -> f.isEmpty());
		// Going on only while nothing has been found leaves just the six sum-2 triples.
		assertEquals("002 011 020 101 110 200", gen(0, true, 3, 100, 0, 0, 0));
		ArrayList<int[]> emitted = new ArrayList<>();
		g.setOnEmit((x, f) -> emitted.add(x.clone()));
		// Once OnEmit is set, nothing is returned, and the callback receives each node-value array
		// instead.
		assertEquals("", gen(0, true, 0, 100, 0, 0, 0));
		assertEquals(13, emitted.size()); // every assignment of Car = 1: no step bound but the caller's
		// Index 0 holds Car's value 1, followed by A, B and C, here 0, 0, 2.
		assertArrayEquals(new int[] { 1, 0, 0, 2 }, emitted.get(0));
	}

	@Test
	void errors() {
		DexiAttribute cont = new DexiAttribute("F", "");
		cont.setScale(new DexiContinuousScale());
		assertThrows(EDexiGeneratorError.class, () -> new DexiGenerator(m, cont, null));
		// The generator is refused for a continuous attribute and for an attribute that has no
		// scale and is not in the model.
		assertThrows(EDexiGeneratorError.class, () -> new DexiGenerator(m, new DexiAttribute("N", ""), null));
		DexiAlternative x = alt(new DexiAttribute[] { a, b, c }, 0, 0, 0);
		// Targets 3 and -1 lie outside Car's scale 0 to 2, and a null start alternative is refused
		// as well.
		assertThrows(EDexiGeneratorError.class, () -> g.Generate(x, 3, 0, true, 1, 1));
		assertThrows(EDexiGeneratorError.class, () -> g.Generate(x, -1, 0, true, 1, 1));
		assertThrows(EDexiGeneratorError.class, () -> g.Generate(null, 1, 0, true, 1, 1));
	}
}
