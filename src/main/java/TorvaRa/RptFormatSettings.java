package TorvaRa;

/**
 * Font name (null for the report's font), size factor relative to the report's font size, and
 * style flags.
 */
public class RptFormatSettings {

	String $_FontName;
	double fSizeFactor;
	boolean $_Bold;
	boolean $_Italic;
	boolean $_Underlined;

	public RptFormatSettings(String aFontName, double aSizeFactor) {
		$_FontName = aFontName;
		fSizeFactor = aSizeFactor;
	}

	public double getSizeFactor() {
		return fSizeFactor;
	}

	public void setSizeFactor(double value) {
		fSizeFactor = value;
	}

	public void setBold(boolean value) {
		$_Bold = value;
	}

	public void setItalic(boolean value) {
		$_Italic = value;
	}

	public void setUnderlined(boolean value) {
		$_Underlined = value;
	}
}
