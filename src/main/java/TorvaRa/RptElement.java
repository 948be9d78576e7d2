package TorvaRa;

/**
 * Base of all report elements: text, direction (0 horizontal, 1 vertical), alignments and
 * optional fixed dimensions.
 */
public class RptElement extends RptAligned {

	String fText;
	int fDirection;
	RptDimension fHDimension;
	RptDimension fVDimension;

	public String getText() {
		return fText;
	}

	public void setText(String value) {
		fText = value;
	}

	public int getDirection() {
		return fDirection;
	}

	public void setDirection(int value) {
		fDirection = value;
	}

	public RptDimension getHDimension() {
		return fHDimension;
	}

	public void setHDimension(RptDimension value) {
		fHDimension = value;
	}

	public RptDimension getVDimension() {
		return fVDimension;
	}

	public void setVDimension(RptDimension value) {
		fVDimension = value;
	}

	public int getHIntAlign() {
		return getIntAlign().Horizontal;
	}

	public void setHIntAlign(int value) {
		getIntAlign().Horizontal = value;
	}

	public int getVIntAlign() {
		return getIntAlign().Vertical;
	}

	public int getHExtAlign() {
		return getExtAlign().Horizontal;
	}

	public int getVExtAlign() {
		return getExtAlign().Vertical;
	}

	/**
	 * Bit set of the internal alignments at the end side: 1 horizontal (right), 4 vertical
	 * (bottom).
	 */
	public int getAlignments() {
		int Result = 0;
		if (getHIntAlign() == 3)
			Result = Result | 1;
		if (getVIntAlign() == 3)
			Result = Result | 4;
		return Result;
	}
}
