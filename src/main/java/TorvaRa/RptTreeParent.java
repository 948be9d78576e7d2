/*
 * A text item that tree entries refer to as their shared parent node.
 */
package TorvaRa;

public class RptTreeParent extends RptText { public RptTreeParent(String aText) { super(aText); }  }
