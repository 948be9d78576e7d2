package TorvaRa;

public class RptDimensions extends FmtHorizontalVertical<RptDimension> {

	public RptDimension getHorizontal() {
		return $_Horizontal;
	}

	public RptDimension getVertical() {
		return $_Vertical;
	}

	public RptDimensions(RptDimension aHorizontal, RptDimension aVertical) {
		super(aHorizontal, aVertical);
	}
}
