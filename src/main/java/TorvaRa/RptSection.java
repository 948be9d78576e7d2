package TorvaRa;

/**
 * A vertical group with a title, a number and a page break: 0 none, -1 keep whole, -2 always on a
 * new page, n > 0 keep the first n elements together.
 */
public class RptSection extends RptGroup {

	int fPageBreak;
	int fNumber;

	public RptSection(String aTitle, int aPageBreak, int aNumber) {
		super(1, null);
		setTitle(aTitle);
		fPageBreak = aPageBreak;
		fNumber = aNumber;
	}

	public int getPageBreak() {
		return fPageBreak;
	}

	public int getNumber() {
		return fNumber;
	}
}
