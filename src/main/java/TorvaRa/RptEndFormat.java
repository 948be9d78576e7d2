/*
 * Closes a format span, holding the RptBeginFormat it pairs with.
 */
package TorvaRa;

public class RptEndFormat extends RptElement {

	RptBeginFormat fBeginFormat;

	public RptEndFormat(RptBeginFormat aBeginFormat) {
		fBeginFormat = aBeginFormat;
	}

	public RptBeginFormat getBeginFormat() {
		return fBeginFormat;
	}
}
