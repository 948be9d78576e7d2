/*
 * Checks that DexiModelStatistics clones and clears every public field. Also checks how
 * DexiFunct3DChartParameters marks its two chart arguments in the match array (-1 and -2) and
 * steps the others, whose entries hold their current values.
 */
package JalriTix;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;

class DexiFunct3DChartParametersTest {

	@Test
	void statisticsCopyAndClearEveryField() throws Exception {
		DexiModelStatistics lStats = new DexiModelStatistics();
		Field[] lFields = DexiModelStatistics.class.getFields();
		assertEquals(12, lFields.length);
		for (int i = 0; i < lFields.length; i++)
			if (lFields[i].getType() == int.class) lFields[i].setInt(lStats, i + 1); else lFields[i].setDouble(lStats, i + 1.5);
		DexiModelStatistics lCopy = (DexiModelStatistics) lStats.clone();
		lStats.Clear();
		for (int i = 0; i < lFields.length; i++) {
			assertEquals(0.0, lFields[i].getDouble(lStats), lFields[i].getName());
			assertEquals(lFields[i].getType() == int.class ? i + 1 : i + 1.5, lFields[i].getDouble(lCopy), lFields[i].getName());
		}
	}

	@Test
	void chartStepsThroughTheFixedArguments() throws Throwable {
		assertThrows(AssertionError.class, () -> new DexiFunct3DChartParameters(new int[] {3}));
		DexiFunct3DChartParameters p = new DexiFunct3DChartParameters(new int[] {2, 3, 4, 2});
		// Arguments have sizes 2, 3, 4 and 2, and the defaults chart arguments 0 and 1.
		assertArrayEquals(new int[] {-1, -2, 0, 0}, p.getMatch());
		p.SetAttIndices(0, 2);
		StringBuilder lSteps = new StringBuilder();
		// Arguments 1 and 3 (sizes 3 and 2) count like an odometer, with argument 1 fastest; six
		// steps cover all 3 * 2 pairs and wrap to 00.
		for (int i = 0; i < 6; i++) {
			p.NextChart();
			lSteps.append(p.getMatch()[1]).append(p.getMatch()[3]).append(' ');
		}
		assertEquals("10 20 01 11 21 00 ", lSteps.toString());
		p.PrevChart();
		p.ExchangeArguments();
		assertEquals("2 0", p.getAtt1Idx() + " " + p.getAtt2Idx());
		assertArrayEquals(new int[] {-1, 2, -2, 1}, p.getMatch());
		p.SetRotation(10, 20);
		p.setRev0(true);
		p.getReversed()[3] = true;
		p.setLineWidth(3);
		DexiFunct3DChartParameters c = new DexiFunct3DChartParameters(p);
		assertNotSame(p.getDimension(), c.getDimension());
		assertArrayEquals(p.getDimension(), c.getDimension());
		// The copy's match has -1 at argument 2 and -2 at argument 0, with both fixed arguments at
		// 0.
		assertArrayEquals(new int[] {-2, 0, -1, 0}, c.getMatch());
		assertTrue(c.getRev0() && c.getReversed()[3] && !c.getReversed()[2] && c.getReversed() != p.getReversed());
		assertEquals("225.0 15.0 3.0", c.getHorizontalRotation() + " " + c.getVerticalRotation() + " " + c.getLineWidth());
		assertTrue(c.getGoodColorInfo() != p.getGoodColorInfo() && c.getGoodColorInfo().EqualTo(p.getGoodColorInfo()));
		assertEquals(10.0, p.getHorizontalRotation());
		p.ResetRotation();
		assertEquals(225.0, p.getHorizontalRotation());
		p.setAtt2Idx(3);
		assertArrayEquals(new int[] {0, 0, -1, -2}, p.getMatch());
	}
}
