/*
 * Holds a model's settings as package-visible fields with fixed starting values: two decimals for
 * each kind of number, and most function and weight options on. The getters only read these
 * fields, so code outside the package cannot change them, while classes in the package may set the
 * fields directly.
 */
package JalriTix;

/**
 * Settings of a model, read by DexiReportParameters as the defaults of a report.
 */
public class DexiSettings
{
	int fWeiDecimals = 2;
	/**
	 * Membership decimals. DexiScaleStrings reads -1 as "as few as needed", so that value is
	 * accepted here as well.
	 */
	int fMemDecimals = 2;
	int fDefDetDecimals = 2;
	int fFltDecimals = 2;
	boolean fFncShowWeights = true;
	boolean fFncShowNumbers = true;
	boolean fFncEnteredOnly = false;
	boolean fFncStatus = true;
	boolean fFncComplex = false;
	/**
	 * All four weight kinds start on: local and global, each plain and normalized.
	 */
	boolean fWeightsLocal = true;
	boolean fWeightsGlobal = true;
	boolean fWeightsLocalNormalized = true;
	boolean fWeightsGlobalNormalized = true;
	/**
	 * Starts at 5. Nothing in this class enforces a lower or upper bound.
	 */
	int fMaxColumns = 5;
	int fEvalTrim = 0;
	boolean fFncNormalizedWeights = false;

	public int getWeiDecimals()
	{
		return fWeiDecimals;
	}

	public int getMemDecimals()
	{
		return fMemDecimals;
	}

	public int getDefDetDecimals()
	{
		return fDefDetDecimals;
	}

	public int getFltDecimals()
	{
		return fFltDecimals;
	}

	public boolean getFncShowWeights()
	{
		return fFncShowWeights;
	}

	public boolean getFncShowNumbers()
	{
		return fFncShowNumbers;
	}

	public boolean getFncEnteredOnly()
	{
		return fFncEnteredOnly;
	}

	public boolean getFncStatus()
	{
		return fFncStatus;
	}

	/**
	 * True: functions are reported in complex representation, false: elementary.
	 */
	public boolean getFncComplex()
	{
		return fFncComplex;
	}

	public boolean getWeightsLocal()
	{
		return fWeightsLocal;
	}

	public boolean getWeightsGlobal()
	{
		return fWeightsGlobal;
	}

	public boolean getWeightsLocalNormalized()
	{
		return fWeightsLocalNormalized;
	}

	public boolean getWeightsGlobalNormalized()
	{
		return fWeightsGlobalNormalized;
	}

	public int getMaxColumns()
	{
		return fMaxColumns;
	}

	public int getEvalTrim()
	{
		return fEvalTrim;
	}

	public boolean getFncNormalizedWeights()
	{
		return fFncNormalizedWeights;
	}
}
