package TorvaRa;

/**
 * Font name (null for the report's font), size factor relative to the report's font size, and
 * style flags.
 */
public class RptFormatSettings {

	String fFontName;
	double fSizeFactor;
	boolean fBold;
	boolean fItalic;
	boolean fUnderlined;

	public RptFormatSettings(String aFontName, double aSizeFactor) {
		fFontName = aFontName;
		fSizeFactor = aSizeFactor;
	}

	public double getSizeFactor() {
		return fSizeFactor;
	}

	public void setSizeFactor(double value) {
		fSizeFactor = value;
	}

	public void setBold(boolean value) {
		fBold = value;
	}

	public void setItalic(boolean value) {
		fItalic = value;
	}

	public void setUnderlined(boolean value) {
		fUnderlined = value;
	}
}
