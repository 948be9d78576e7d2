/*
 * Groups the given elements by passing them to RptGroup with the fixed first argument 1.
 */
package TorvaRa;

public class RptVerticalGroup extends RptGroup { public RptVerticalGroup(Iterable<RptElement> aElements) { super(1, aElements); }  }
