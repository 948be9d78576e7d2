package JalriTix;

/**
 * Abstract aggregation function of an attribute: maps the values of the attribute's inputs to
 * its value.
 */
public abstract class DexiFunction extends DexiObject
{
	DexiAttribute fAttribute;

	public DexiFunction(DexiAttribute aAttribute)
	{
		super("", "");
		fAttribute = aAttribute;
	}

	/**
	 * Value of the attribute for the given values of its inputs, one per input in input order.
	 */
	public abstract DexiValue Evaluate(DexiValue[] aArgs);
}
