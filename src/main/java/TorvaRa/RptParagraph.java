package TorvaRa;

/**
 * A vertical group whose text and elements are wrapped between words into lines of the page width.
 */
public class RptParagraph extends RptGroup {

	public RptParagraph(Iterable<RptElement> aElements) {
		super(1, aElements);
	}
}
