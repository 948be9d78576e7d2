/*
 * Closes a liner, holding its RptBeginLiner, which gives the line count.
 */
package TorvaRa;

public class RptEndLiner extends RptElement {

	RptBeginLiner fBeginLiner;

	public RptEndLiner(RptBeginLiner aBeginLiner) {
		fBeginLiner = aBeginLiner;
	}

	public RptBeginLiner getBeginLiner() {
		return fBeginLiner;
	}
}
