/*
 * Stores a horizontal and a vertical alignment code; each accessor takes a direction.
 */
package TorvaRa;

/**
 * Alignment in both directions: 0 fill (stretch), 1 start (the default), 2 centre, 3 end.
 */
public class RptAlignment {

	public int Horizontal;
	public int Vertical;

	/**
	 * Any direction other than 0, not just 1, selects Vertical.
	 */
	public int getAlignment(int aDirection) {
		return aDirection == 0 ? Horizontal : Vertical;
	}

	public void setAlignment(int aDirection, int aAlignment) {
		if (aDirection == 0)
			Horizontal = aAlignment;
		else
			Vertical = aAlignment;
	}

	/**
	 * Returns a separate object, so in-place edits such as RptElement.setHIntAlign leave the
	 * original unchanged.
	 */
	public RptAlignment Copy() {
		return new RptAlignment(Horizontal, Vertical);
	}

	public RptAlignment(int aHorizontal, int aVertical) {
		Horizontal = aHorizontal;
		Vertical = aVertical;
	}
}
