/*
 * Builds text from an ordered list of string-and-tag pieces; the tags travel with the pieces but
 * are ignored when they are joined. getAsString renders each piece through ElementAsString, so
 * overriding that method changes the joined text. Copy, Assign and Append all go through Add, so
 * the target receives new element objects rather than shared ones. getEmpty exposes one static
 * instance.
 */
package TorvaRa;

import RemObjects.Elements.RTL.List;
import RemObjects.Elements.RTL.__Extensions;

import java.util.ArrayList;

public class CompositeString {

    ArrayList<CompositeElement> fElements = new ArrayList<CompositeElement>();

    /**
     * Shared by all callers of getEmpty; an Add or Clear on it is seen by all of them.
     */
    static CompositeString fEmpty =  new CompositeString();

    public String getAsString() {
        String Result = null;
        StringBuilder sb = new StringBuilder();
        int last = fElements.size()-1;
        for (int i = 0, end = last + 1; i != end; i++) {
            String str = ElementAsString(i);
            // Null pieces are skipped; the element constructor turns null into empty, so a null
            // can only come from setStr or an overriding ElementAsString.
            if (!RemObjects.Elements.RTL.String.op_Equality(str, null)) sb.append(str);
        }
        Result = __Extensions.ToString(sb);
        return Result;
    }

    public int getCount() {
        int Result = 0;
        Result = fElements.size();
        return Result;
    }

    public CompositeElement getElement(int aIdx) {
        CompositeElement Result = null;
        Result = List.getItem__$mapped__(fElements, aIdx);
        return Result;
    }

    public String getStr(int aIdx) {
        String Result = null;
        Result = List.getItem__$mapped__(fElements, aIdx).getStr();
        return Result;
    }

    public int getTag(int aIdx) {
        int Result = 0;
        Result = List.getItem__$mapped__(fElements, aIdx).getTag();
        return Result;
    }

    public static CompositeString getEmpty() {
        return fEmpty;
    }

    public ArrayList<CompositeElement> getElements() {
        return fElements;
    }

    public CompositeString Copy() {
        CompositeString Result = null;
        Result = new CompositeString();
        Result.Assign(this);
        return Result;
    }

    public void Clear() {
        fElements.clear();
    }

    public void Append(CompositeString aCStr) {
        // A null argument makes this a no-op.
        if ((aCStr == null ? null : aCStr.fElements) == null) return;
        int last = aCStr.fElements.size()-1;
        // The bound is read before the loop, so appending a string to itself copies its original
        // elements once instead of looping forever.
        for (int i = 0, end = last + 1; i != end; i++) {
            CompositeElement lElement = List.getItem__$mapped__(aCStr.fElements, i);
            Add(lElement.getStr(), lElement.getTag());
        }
    }

    /**
     * Clears first, so Assign(this) empties the string and then appends nothing.
     */
    public void Assign(CompositeString aCStr) {
        Clear();
        Append(aCStr);
    }

    public void Add(String aString, int aTag) {
        fElements.add(new CompositeElement(aString, aTag));
    }

    public String ElementAsString(CompositeElement aElement) {
        String Result = null;
        Result = aElement.getStr();
        return Result;
    }

    public String ElementAsString(int aIdx) {
        String Result = null;
        Result = ElementAsString(List.getItem__$mapped__(fElements, aIdx));
        return Result;
    }

}
