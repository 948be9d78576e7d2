/*
 * A group built with direction 0 from the given elements.
 */
package TorvaRa;

public class RptHorizontalGroup extends RptGroup {

	public RptHorizontalGroup(Iterable<RptElement> aElements) {
		super(0, aElements);
	}
}
