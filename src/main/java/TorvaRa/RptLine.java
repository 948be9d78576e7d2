package TorvaRa;

/**
 * A horizontal group: one line of text elements. The height is in lines.
 */
public class RptLine extends RptGroup {

	double fHeight;

	public RptLine(double aHeight) {
		super(0, null);
		fHeight = aHeight;
	}

	public double getHeight() {
		return fHeight;
	}
}
