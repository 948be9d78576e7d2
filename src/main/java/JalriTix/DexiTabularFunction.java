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
}
