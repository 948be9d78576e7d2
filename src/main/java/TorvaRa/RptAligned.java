package TorvaRa;

/**
 * Something with an internal alignment (of its content inside it) and an external one (of itself
 * inside its parent); both start at 1 in each direction.
 */
public class RptAligned {

	RptAlignment fIntAlign = new RptAlignment(1, 1);
	RptAlignment fExtAlign = new RptAlignment(1, 1);

	public RptAlignment getIntAlign() {
		return fIntAlign;
	}

	public void setIntAlign(RptAlignment value) {
		fIntAlign = value;
	}

	public RptAlignment getExtAlign() {
		return fExtAlign;
	}

	public void setExtAlign(RptAlignment value) {
		fExtAlign = value;
	}
}
