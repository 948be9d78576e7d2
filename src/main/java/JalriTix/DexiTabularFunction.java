package JalriTix;

import java.util.ArrayList;

/**
 * Function given by a table of rules, one per combination of the input attributes' (discrete)
 * scale values, the first input varying slowest: with inputs of 2 and 3 values, rule 4 has
 * arguments {1, 1}. A rule is defined when it holds a defined value; all start undefined.
 */
public class DexiTabularFunction extends DexiFunction
{
	int[] fDims;
	DexiValue[] fRules;
	double[] fActualWeights;
	double[] fNormActualWeights;

	/**
	 * The table is sized by the scales aAttribute's inputs have now; an input without a scale
	 * counts 0 values.
	 */
	public DexiTabularFunction(DexiAttribute aAttribute)
	{
		super(aAttribute);
		fDims = new int[aAttribute.getInpCount()];
		int lCount = 1;
		for (int i = 0; i < fDims.length; i++)
		{
			DexiScale lScale = aAttribute.getInputs(i).getScale();
			fDims[i] = lScale == null ? 0 : lScale.getCount();
			lCount *= fDims[i];
		}
		fRules = new DexiValue[lCount];
	}

	/**
	 * Number of rules.
	 */
	public int getCount()
	{
		return fRules.length;
	}

	public int[] getArgValues(int aRule)
	{
		int[] Result = new int[fDims.length];
		for (int i = fDims.length - 1; i >= 0; i--)
		{
			Result[i] = aRule % fDims[i];
			aRule /= fDims[i];
		}
		return Result;
	}

	/**
	 * Index of the rule with arguments aArgs.
	 */
	public int RuleIndex(int[] aArgs)
	{
		int Result = 0;
		for (int i = 0; i < fDims.length; i++)
			Result = Result * fDims[i] + aArgs[i];
		return Result;
	}

	public DexiValue getRuleValue(int aRule)
	{
		return fRules[aRule];
	}

	public void setRuleValue(int aRule, DexiValue aValue)
	{
		fRules[aRule] = aValue;
	}

	public boolean getRuleDefined(int aRule)
	{
		boolean Result = false;
		Result = DexiValue.ValueIsDefined(fRules[aRule]);
		return Result;
	}

	/**
	 * Each argument stands for the integers it holds (getAsIntSet), so sets and intervals give
	 * the union of the values of all rules they cover. An undefined (or null) argument, one
	 * without members or with a member outside its scale, or an undefined rule among those
	 * covered, gives an undefined value.
	 */
	@Override
	public DexiValue Evaluate(DexiValue[] aArgs)
	{
		DexiValue Result = new DexiUndefinedValue();
		if (aArgs.length != fDims.length)
			throw new AssertionError("(length(aArgs) = InpCount)");
		int[][] lSets = new int[aArgs.length][];
		for (int i = 0; i < aArgs.length; i++)
		{
			if (DexiValue.ValueIsUndefined(aArgs[i]))
				return Result;
			lSets[i] = aArgs[i].getAsIntSet();
			if (lSets[i].length == 0)
				return Result;
			for (int lVal : lSets[i])
				if (lVal < 0 || lVal >= fDims[i])
					return Result;
		}
		int[] lPos = new int[aArgs.length];
		int[] lArgs = new int[aArgs.length];
		ArrayList<Integer> lUnion = new ArrayList<Integer>();
		int k = 0;
		do
		{
			for (int i = 0; i < aArgs.length; i++)
				lArgs[i] = lSets[i][lPos[i]];
			int lRule = RuleIndex(lArgs);
			if (!getRuleDefined(lRule))
				return Result;
			for (int lVal : fRules[lRule].getAsIntSet())
				lUnion.add(lVal);
			// next combination, the last argument varying fastest
			k = aArgs.length - 1;
			while (k >= 0 && ++lPos[k] == lSets[k].length)
			{
				lPos[k] = 0;
				k--;
			}
		} while (k >= 0);
		int[] lSet = new int[lUnion.size()];
		for (int i = 0; i < lSet.length; i++)
			lSet[i] = lUnion.get(i);
		Result = DexiValue.SimplifyValue(new DexiIntSet(lSet));
		return Result;
	}

	//***************************************************************************
	// Actual weights
	//***************************************************************************

	/**
	 * Computes the weights of the inputs from a least-squares fit of the linear function
	 * b0 + b1*x1 + ... + bn*xn to the defined rules, where xi are a rule's arguments (value
	 * indices) and the function value is the mean of the rule value's members (getAsIntSet); a
	 * rule whose value has no members is left out. The actual weights are |bi| scaled to sum to
	 * 100. With aNormalized, the normalized weights are computed too (else they are dropped, and
	 * getNormActualWeights computes them again when asked): the same fit with each input's scale
	 * mapped to 0..1, i.e. |bi * (count of input i - 1)| scaled to sum to 100 (mapping the
	 * output's scale to 0..1 divides all of them by the same number, which the scaling to 100
	 * takes out). An input whose coefficient the rules do not determine (e.g. one that takes a
	 * single value in the defined rules) gets 0. Without defined rules, or when all coefficients
	 * are 0, all weights are 0.
	 */
	public void CalcActualWeights(boolean aNormalized)
	{
		int n = fDims.length;
		// normal equations of b0..bn, the right-hand side in the last column
		double[][] lEquations = new double[n + 1][n + 2];
		double[] lX = new double[n + 1];
		lX[0] = 1.0;
		for (int lRule = 0; lRule < getCount(); lRule++)
		{
			if (!getRuleDefined(lRule))
				continue;
			int[] lMembers = fRules[lRule].getAsIntSet();
			if (lMembers.length == 0)
				continue;
			double lY = 0.0;
			for (int lMember : lMembers)
				lY += lMember;
			lY /= lMembers.length;
			int[] lArgs = getArgValues(lRule);
			for (int i = 0; i < n; i++)
				lX[i + 1] = lArgs[i];
			for (int i = 0; i <= n; i++)
			{
				for (int j = 0; j <= n; j++)
					lEquations[i][j] += lX[i] * lX[j];
				lEquations[i][n + 1] += lX[i] * lY;
			}
		}
		double[] lCoef = SolveEquations(lEquations);
		double[] lWeights = new double[n];
		for (int i = 0; i < n; i++)
			lWeights[i] = lCoef[i + 1];
		fActualWeights = PercentWeights(lWeights);
		fNormActualWeights = null;
		if (aNormalized)
		{
			for (int i = 0; i < n; i++)
				lWeights[i] = lCoef[i + 1] * (fDims[i] - 1);
			fNormActualWeights = PercentWeights(lWeights);
		}
	}

	/**
	 * Weights of the inputs in percent, one per input, as the last CalcActualWeights computed
	 * them (it is called first if they have not been computed yet); they do not follow later
	 * changes of the rules.
	 */
	public double[] getActualWeights()
	{
		if (fActualWeights == null)
			CalcActualWeights(true);
		return fActualWeights;
	}

	/**
	 * Normalized weights of the inputs in percent, as getActualWeights.
	 */
	public double[] getNormActualWeights()
	{
		if (fNormActualWeights == null)
			CalcActualWeights(true);
		return fNormActualWeights;
	}

	/**
	 * The absolute values scaled to sum to 100; all 0 if they sum to 0.
	 */
	static double[] PercentWeights(double[] aCoef)
	{
		double[] Result = new double[aCoef.length];
		double lSum = 0.0;
		for (double lCoef : aCoef)
			lSum += Math.abs(lCoef);
		if (lSum > 0.0)
			for (int i = 0; i < aCoef.length; i++)
				Result[i] = 100.0 * Math.abs(aCoef[i]) / lSum;
		return Result;
	}

	/**
	 * Solves the square system aEquations (right-hand side in the last column; changed in place)
	 * by Gauss-Jordan elimination with partial pivoting. An unknown without a pivot above 1e-10 of
	 * the largest coefficient (the system does not determine it) is taken as 0.
	 */
	static double[] SolveEquations(double[][] aEquations)
	{
		int n = aEquations.length;
		double[] Result = new double[n];
		int[] lPivotRow = new int[n];
		int lRow = 0;
		double lTiny = 0.0;
		for (double[] lEquation : aEquations)
			for (int j = 0; j < n; j++)
				lTiny = Math.max(lTiny, 1e-10 * Math.abs(lEquation[j]));
		for (int lCol = 0; lCol < n; lCol++)
		{
			lPivotRow[lCol] = -1;
			int lMax = lRow;
			for (int i = lRow + 1; i < n; i++)
				if (Math.abs(aEquations[i][lCol]) > Math.abs(aEquations[lMax][lCol]))
					lMax = i;
			if (lRow >= n || Math.abs(aEquations[lMax][lCol]) <= lTiny)
				continue;
			double[] lSwap = aEquations[lRow];
			aEquations[lRow] = aEquations[lMax];
			aEquations[lMax] = lSwap;
			double lPivot = aEquations[lRow][lCol];
			for (int j = 0; j <= n; j++)
				aEquations[lRow][j] /= lPivot;
			for (int i = 0; i < n; i++)
				if (i != lRow && aEquations[i][lCol] != 0.0)
				{
					double lFactor = aEquations[i][lCol];
					for (int j = 0; j <= n; j++)
						aEquations[i][j] -= lFactor * aEquations[lRow][j];
				}
			lPivotRow[lCol] = lRow;
			lRow++;
		}
		for (int lCol = 0; lCol < n; lCol++)
			if (lPivotRow[lCol] >= 0)
				Result[lCol] = aEquations[lPivotRow[lCol]][n];
		return Result;
	}
}
