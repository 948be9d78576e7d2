/*
 * Builds a five-alternative trace over attribute A, with values 0, 1, two distributions and ?, and
 * checks that ProbEvaluate averages the sum-normalized values from the trace entry onward.
 */
package JalriTix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DexiDynaTraceTest {

	@Test
	void probEvaluateAveragesNormalizedDistributionsFromTraceEntry() throws Throwable {
		DexiAttribute a = DexiGeneratorTest.att(new DexiAttribute("R", ""), "A");
		DexiList<DexiAttribute> atts = new DexiList<>();
		atts.add(a);
		String[] values = { "0", "1", "<0:0.5;1:0.5;2:0>", "<0:0;1:2;2:2>", "?" };
		DexiDynaTrace t = null;
		for (int i = 0; i < values.length; i++) {
			DexiAlternative x = new DexiAlternative("T" + i, "");
			x.setValue(a, DexiValue.FromString(values[i], true));
			if (t == null)
				t = new DexiDynaTrace(x);
			else
				t.AddAlternative(x);
		}
		t.setTraceEntry(0);
		t.ProbEvaluate(atts);
		// Entry 0 averages four values. (1,0,0), (0,1,0), (0.5,0.5,0) and (0,2,2)/4 = (0,0.5,0.5)
		// sum to (1.5,2,0.5), and dividing by 4 gives this result; ? is left out.
		assertArrayEquals(new double[] { 0.375, 0.5, 0.125 }, t.getProbEvaluation().getValue(a).getAsDistribution().Distr);
		t.setTraceEntry(1);
		t.ProbEvaluate(atts);
		// Entry 1 drops T0, so the sum (0.5,2,0.5) is divided by 3.
		assertArrayEquals(new double[] { 1 / 6.0, 2 / 3.0, 1 / 6.0 }, t.getProbEvaluation().getValue(a).getAsDistribution().Distr, 1e-15);
		assertArrayEquals(new String[] { "T0:  A=0", "T1:  A=1 <==", "T2:  A=0:0.5;1:0.5;2:0", "T3:  A=0:0;1:2;2:2", "T4:  A=?",
				"ProbEval:  A=0:0.16666666666666666;1:0.6666666666666666;2:0.16666666666666666" }, t.AsString(atts).split("\\R"));
	}
}
