package JalriTix;

import java.util.ArrayList;

/**
 * List of strings, each paired with an object of type T (which may be null).
 */
@SuppressWarnings("serial")
public class DexiStrings<T> extends ArrayList<DexiEntry<T>>
{
	public void Add(String aStr, T aObj)
	{
		add(new DexiEntry<T>(aStr, aObj));
	}

	/**
	 * Index of the first entry whose string equals aStr (case-sensitive); -1 if there is none.
	 */
	public int IndexOf(String aStr)
	{
		int Result = -1;
		for (int i = 0; i < size(); i++)
			if (RemObjects.Elements.RTL.String.op_Equality(get(i).getStr(), aStr))
			{
				Result = i;
				break;
			}
		return Result;
	}
}
