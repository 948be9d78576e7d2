package JalriTix;

/**
 * Strings of the software itself.
 */
public class DexiString
{
	/**
	 * Name of the software, written into report formats (DexiReportFormat.getSoftware).
	 */
	public static String DexSoftware = "JalriTix";
}
