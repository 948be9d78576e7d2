package JalriTix;

/**
 * DexiValueType enumerates different supported value types,
 * for simple values, intervals, distributions, etc.
 */
public final class DexiValueType {
	/**
	 * These are plain int codes running from 0 to 7, not an enum. None is 0.
	 */
	public static final int None= 0;
	public static final int Undefined= 1;
	public static final int IntSingle= 2;
	public static final int IntInterval= 3;
	public static final int IntSet= 4;
	public static final int Distribution= 5;
	public static final int FltSingle= 6;
	public static final int FltInterval= 7;
	int value;
}
