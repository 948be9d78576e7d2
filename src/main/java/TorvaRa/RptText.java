/*
 * A report element holding a fixed text, set by the constructor.
 */
package TorvaRa;

public class RptText extends RptElement {

	public RptText(String aText) {
		fText = aText;
	}
}
