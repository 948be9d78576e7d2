package TorvaRa;

/**
 * Starts a line drawn under the elements up to the matching RptEndLiner; 1 line or 2 (double).
 */
public class RptBeginLiner extends RptElement {

	int fLines;

	public RptBeginLiner(int aLines) {
		fLines = aLines;
	}

	public int getLines() {
		return fLines;
	}
}
