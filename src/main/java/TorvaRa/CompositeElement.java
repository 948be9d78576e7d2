/*
 * Pairs a text string with an integer tag; the constructor stores a null string as an empty one.
 */
package TorvaRa;

public class CompositeElement {

    String fStr;
    int fTag;

    public String getStr() {
        return fStr;
    }

    public void setStr(String value) {
        fStr = value;
    }

    public int getTag() {
        return fTag;
    }

    public void setTag(int value) {
        fTag = value;
    }

    public CompositeElement(String aString, int aTag) {
        setStr(RemObjects.Elements.RTL.String.op_Equality(aString, null) ? "" : aString);
        setTag(aTag);
    }
}
