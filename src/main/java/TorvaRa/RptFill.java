package TorvaRa;

/**
 * Free space along aDirection: its external alignment in that direction is 0, so it stretches.
 */
public class RptFill extends RptElement {

	int fStrength;

	public RptFill(int aDirection, int aStrength) {
		setDirection(aDirection);
		getExtAlign().setAlignment(aDirection, 0);
		fStrength = aStrength;
	}

	public int getStrength() {
		return fStrength;
	}
}
