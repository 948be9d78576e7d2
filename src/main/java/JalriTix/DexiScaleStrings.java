package JalriTix;

import TorvaRa.CompositeString;
import TorvaRa.Distribution;
import TorvaRa.Utils;

/**
 * Writes values with the value names of their scales, as CompositeStrings whose pieces are tagged
 * by the place of their value on the scale: Bad (-1) for the bad end of an ordered scale, Good (1)
 * for its good end, Neutral (0) for the values between, for every value of an unordered scale or
 * of a scale with fewer than 2 values, and for separators and brackets. On an ascending scale the
 * first value is the bad end and the last the good end; on a descending one the other way round.
 */
public class DexiScaleStrings
{
	public static final int Bad = -1;
	public static final int Neutral = 0;
	public static final int Good = 1;

	int fMemDecimals;

	/**
	 * aMemDecimals: decimals of the memberships of distributions (-1: as few as needed).
	 */
	public DexiScaleStrings(int aMemDecimals)
	{
		fMemDecimals = aMemDecimals;
	}

	/**
	 * Undefined (or null): "undefined". Single value: its name ("good"). Interval: "low:high"
	 * ("bad:medium"). Set: "{a;c}". Distribution: the members with a membership above 0 as
	 * "name/membership" joined by ";" ("a/0.30;b/0.70"). Without a discrete scale, or for a float
	 * value, the value as DexiValue.ToString writes it (invariant), tagged Neutral.
	 */
	public CompositeString ValueOnScaleComposite(DexiValue aValue, DexiScale aScale)
	{
		CompositeString Result = new CompositeString();
		DexiDiscreteScale lScale = (aScale instanceof DexiDiscreteScale) ? (DexiDiscreteScale) aScale : null;
		if (DexiValue.ValueIsUndefined(aValue))
			Result.Add("undefined", Neutral);
		else if (lScale == null || aValue.getIsFloat())
			Result.Add(DexiValue.ToString(aValue, true, -1), Neutral);
		else if (aValue.getIsDistribution())
		{
			Distribution lDistr = aValue.getAsDistribution();
			for (int i = 0; i < lDistr.Distr.length; i++)
				if (lDistr.Distr[i] > 0.0)
				{
					if (Result.getCount() > 0)
						Result.Add(";", Neutral);
					Result.Add(lScale.getValueName(lDistr.Base + i) + "/" + Utils.FltToStr(lDistr.Distr[i], fMemDecimals, true), ValueTag(lScale, lDistr.Base + i));
				}
		}
		else if (aValue.getHasIntSingle())
			AddName(Result, lScale, aValue.getAsInteger());
		else if (aValue.getIsInterval())
		{
			AddName(Result, lScale, aValue.getLowInt());
			Result.Add(":", Neutral);
			AddName(Result, lScale, aValue.getHighInt());
		}
		else
		{
			int[] lSet = aValue.getAsIntSet();
			Result.Add("{", Neutral);
			for (int i = 0; i < lSet.length; i++)
			{
				if (i > 0)
					Result.Add(";", Neutral);
				AddName(Result, lScale, lSet[i]);
			}
			Result.Add("}", Neutral);
		}
		return Result;
	}

	void AddName(CompositeString aStr, DexiDiscreteScale aScale, int aValue)
	{
		aStr.Add(aScale.getValueName(aValue), ValueTag(aScale, aValue));
	}

	/**
	 * Tag of value aValue on aScale (see the class comment).
	 */
	public static int ValueTag(DexiScale aScale, int aValue)
	{
		int Result = Neutral;
		if (aScale.getOrder() == DexiOrder.None || aScale.getCount() < 2)
			return Result;
		if (aValue == 0)
			Result = aScale.getOrder() == DexiOrder.Descending ? Good : Bad;
		else if (aValue == aScale.getCount() - 1)
			Result = aScale.getOrder() == DexiOrder.Descending ? Bad : Good;
		return Result;
	}
}
