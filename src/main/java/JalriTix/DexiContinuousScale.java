/*
 * Scale that reports itself continuous and is written "continuous"; it counts as compatible with
 * any continuous scale, but equal only to another DexiContinuousScale with the same order.
 */
package JalriTix;

/**
 * Scale of real numbers; allowed on basic attributes only.
 */
public class DexiContinuousScale extends DexiScale
{
	public DexiContinuousScale()
	{
		super();
	}

	@Override
	public boolean getIsContinuous()
	{
		return true;
	}

	@Override
	public String getScaleString()
	{
		return "continuous";
	}

	@Override
	public boolean CompatibleWith(DexiScale aScale)
	{
		boolean Result = false;
		// A null scale gives false.
		Result = aScale != null && aScale.getIsContinuous();
		return Result;
	}

	@Override
	public boolean EqualTo(DexiScale aScale)
	{
		boolean Result = false;
		Result = (aScale instanceof DexiContinuousScale) && aScale.getOrder() == getOrder();
		return Result;
	}
}
