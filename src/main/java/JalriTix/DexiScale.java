package JalriTix;

/**
 * Abstract scale of an attribute: the values it can take and their order (DexiOrder code).
 * A scale that is neither discrete nor continuous has count 0.
 */
public abstract class DexiScale extends DexiObject
{
	int fOrder;

	public DexiScale()
	{
		super("", "");
		fOrder = DexiOrder.Ascending;
	}

	public boolean getIsDiscrete()
	{
		return false;
	}

	public boolean getIsContinuous()
	{
		return false;
	}

	/**
	 * Number of values.
	 */
	public int getCount()
	{
		return 0;
	}

	public int getOrder()
	{
		return fOrder;
	}

	public void setOrder(int aOrder)
	{
		fOrder = aOrder;
	}

	/**
	 * One-line text of the scale, used to tell scales apart in lists.
	 */
	public abstract String getScaleString();

	/**
	 * True if values on aScale can stand on this scale (as by a change of scale).
	 */
	public abstract boolean CompatibleWith(DexiScale aScale);

	/**
	 * True if aScale is the same scale as this one.
	 */
	public abstract boolean EqualTo(DexiScale aScale);

	@Override
	public DexiObject.MetaClass GetMetaClass()
	{
		return DexiScale.MetaClass.Instance;
	}

	/**
	 * Meta Class for DexiScale class.
	 */
	public static class MetaClass extends DexiObject.MetaClass
	{
		public static final DexiScale.MetaClass Instance = new DexiScale.MetaClass();

		protected MetaClass()
		{
		}

		@Override
		public Class ActualType()
		{
			return DexiScale.class;
		}

		/**
		 * A null scale is not continuous.
		 */
		public boolean ScaleIsContinuous(DexiScale aScale)
		{
			boolean Result = false;
			Result = aScale != null && aScale.getIsContinuous();
			return Result;
		}
	}
}
