package TorvaRa;

/**
 * One line of a paragraph laid out by the formatter.
 */
public class RptParagraphLine extends RptLine {

	public RptParagraphLine(double aHeight) {
		super(aHeight);
	}
}
