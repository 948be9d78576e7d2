package TorvaRa;

/**
 * An image with a text that stands for it where the image cannot be shown.
 */
public class RptImage extends RptText {

	IRptImage fImage;
	boolean fAutoScale;

	public RptImage(IRptImage aImage, String aText) {
		super(aText);
		fImage = aImage;
	}

	public IRptImage getImage() {
		return fImage;
	}

	public void setAutoScale(boolean value) {
		fAutoScale = value;
	}
}
