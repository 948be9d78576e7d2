package JalriTix;

import java.util.ArrayList;

/**
 * List of alternatives, in the order they were added.
 */
public class DexiAlternatives
{
	ArrayList<IDexiAlternative> fAlternatives = new ArrayList<IDexiAlternative>();

	public DexiAlternatives()
	{
	}

	public void AddAlternative(IDexiAlternative aAlt)
	{
		fAlternatives.add(aAlt);
	}

	public int getAltCount()
	{
		return fAlternatives.size();
	}

	public IDexiAlternative getAlternative(int aIdx)
	{
		return fAlternatives.get(aIdx);
	}
}
