package TorvaRa;

/**
 * A vertical group whose text is broken at line breaks into one line each.
 */
public class RptLines extends RptGroup {

	public RptLines(Iterable<RptElement> aElements) {
		super(1, aElements);
	}
}
