package JalriTix;

import java.util.ArrayList;

/**
 * Scale of named values 0..Count-1, e.g. "bad; medium; good"; ascending unless setOrder says
 * otherwise.
 */
public class DexiDiscreteScale extends DexiScale
{
	ArrayList<String> fValues = new ArrayList<String>();

	public DexiDiscreteScale()
	{
		super();
	}

	/**
	 * Appends a value named aName; it gets the next index.
	 */
	public void AddValue(String aName)
	{
		fValues.add(aName);
	}

	public String getValueName(int aIdx)
	{
		return fValues.get(aIdx);
	}

	@Override
	public boolean getIsDiscrete()
	{
		return true;
	}

	@Override
	public int getCount()
	{
		return fValues.size();
	}

	/**
	 * Value names joined by "; ".
	 */
	@Override
	public String getScaleString()
	{
		String Result = null;
		Result = String.join("; ", fValues);
		return Result;
	}

	/**
	 * Any discrete scale with as many values.
	 */
	@Override
	public boolean CompatibleWith(DexiScale aScale)
	{
		boolean Result = false;
		Result = aScale != null && aScale.getIsDiscrete() && aScale.getCount() == getCount();
		return Result;
	}

	/**
	 * A discrete scale with the same order and the same value names.
	 */
	@Override
	public boolean EqualTo(DexiScale aScale)
	{
		boolean Result = false;
		Result = (aScale instanceof DexiDiscreteScale) && aScale.getOrder() == getOrder()
				&& fValues.equals(((DexiDiscreteScale) aScale).fValues);
		return Result;
	}
}
