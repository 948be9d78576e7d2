package JalriTix;

import java.util.HashMap;

/**
 * An alternative that holds its own values; an attribute without a value gives null.
 */
public class DexiAlternative extends DexiObject implements IDexiAlternative
{
	HashMap<DexiAttribute, DexiValue> fValues = new HashMap<DexiAttribute, DexiValue>();

	public DexiAlternative(String aName, String aDescription)
	{
		super(aName, aDescription);
	}

	public DexiValue getValue(DexiAttribute aAtt)
	{
		DexiValue Result = null;
		Result = fValues.get(aAtt);
		return Result;
	}

	public void setValue(DexiAttribute aAtt, DexiValue aValue)
	{
		fValues.put(aAtt, aValue);
	}
}
