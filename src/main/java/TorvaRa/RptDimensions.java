/*
 * Pairs a report element's optional horizontal and vertical dimensions; the getters return the
 * inherited fields directly.
 */
package TorvaRa;

public class RptDimensions extends FmtHorizontalVertical<RptDimension> {

	public RptDimension getHorizontal() {
		return Horizontal;
	}

	public RptDimension getVertical() {
		return Vertical;
	}

	public RptDimensions(RptDimension aHorizontal, RptDimension aVertical) {
		super(aHorizontal, aVertical);
	}
}
