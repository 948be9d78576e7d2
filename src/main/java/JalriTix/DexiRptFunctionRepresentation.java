/*
 * Integer constants for the report's function representation choice.
 */
package JalriTix;

public final class DexiRptFunctionRepresentation 
{
	
	public static final int Elementary = 0;

	public static final int Complex = 1;

	int value;
}
