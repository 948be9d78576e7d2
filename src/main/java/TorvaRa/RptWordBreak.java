/*
 * A text item holding a single space; with aFill it also sets both its horizontal alignments to 0.
 */
package TorvaRa;

//***************************************************************************
// RptWordBreak
//***************************************************************************

public class RptWordBreak extends RptText {
	public RptWordBreak(boolean aFill) {
		super(null);
		setText(" ");
		if (aFill) {
			getExtAlign().Horizontal = 0;
			getIntAlign().Horizontal = 0;
		}
	}

}
