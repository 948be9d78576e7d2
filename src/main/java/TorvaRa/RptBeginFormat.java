/*
 * Opens a format span with given settings; RptEndFormat points back here.
 */
package TorvaRa;

public class RptBeginFormat extends RptElement {

	RptFormatSettings fFormat;

	public RptBeginFormat(RptFormatSettings aFormat) {
		fFormat = aFormat;
	}

	public RptFormatSettings getFormat() {
		return fFormat;
	}
}
