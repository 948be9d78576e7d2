package JalriTix;

/**
 * A string paired with an object, the item of DexiStrings.
 */
public class DexiEntry<T>
{
	String fStr;
	T fObj;

	public DexiEntry(String aStr, T aObj)
	{
		fStr = aStr;
		fObj = aObj;
	}

	public String getStr()
	{
		return fStr;
	}

	public T getObj()
	{
		return fObj;
	}
}
