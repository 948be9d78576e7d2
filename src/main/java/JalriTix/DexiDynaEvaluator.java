package JalriTix;

/**
 * Evaluation with value distributions.
 */
public final class DexiDynaEvaluator
{
	/**
	 * True if aAtt's values can be held as distributions over its scale: it has a discrete scale.
	 */
	public static boolean CanUseAttribute(DexiAttribute aAtt)
	{
		boolean Result = false;
		Result = aAtt.getScale() != null && aAtt.getScale().getIsDiscrete();
		return Result;
	}
}
