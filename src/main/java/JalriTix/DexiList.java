package JalriTix;

import java.util.ArrayList;

/**
 * List of objects of type T.
 */
@SuppressWarnings("serial")
public class DexiList<T> extends ArrayList<T>
{
	/**
	 * Adds aObj unless the list already contains it.
	 */
	public void Include(T aObj)
	{
		if (!contains(aObj))
			add(aObj);
	}
}
