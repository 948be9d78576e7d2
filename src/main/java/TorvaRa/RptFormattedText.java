/*
 * A text element carrying its own format settings, held by reference, not copied.
 */
package TorvaRa;

public class RptFormattedText extends RptText {

	RptFormatSettings fFormat;

	public RptFormattedText(String aText, RptFormatSettings aFormat) {
		super(aText);
		fFormat = aFormat;
	}

	public RptFormatSettings getFormat() {
		return fFormat;
	}
}
