package TorvaRa;

/**
 * A rectangle of character cells; right and bottom edges are inclusive, as in FmtBox.
 */
public class FmtRectangle {

	public int Left;
	public int Top;
	public int Width;
	public int Height;

	public int getRight() {
		return Left + Width - 1;
	}

	public int getBottom() {
		return Top + Height - 1;
	}

	public FmtRectangle(int aLeft, int aTop, int aWidth, int aHeight) {
		Left = aLeft;
		Top = aTop;
		Width = aWidth;
		Height = aHeight;
	}

	/**
	 * Left, top, width and height, as the box listing prints them.
	 */
	@Override
	public String toString() {
		return String.format("%d,%d,%d,%d", Left, Top, Width, Height);
	}
}
