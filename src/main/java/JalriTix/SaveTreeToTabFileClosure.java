/*
 * Flattens an attribute tree into aList as one tab-separated line per attribute, in pre-order.
 * Indentation comes from the level, which grows by one per step down the tree.
 */
package JalriTix;

import TorvaRa.Utils;

import RemObjects.Elements.RTL.__Extensions;

import java.util.ArrayList;

final class SaveTreeToTabFileClosure {

    // fields
    public ArrayList<String> aList;

    // constructors
    public SaveTreeToTabFileClosure() {
    }

    void TabAtt(DexiAttribute aAtt, int aLev) {
        // one tab-separated line per attribute: indented name, kind marker, scale, description
        StringBuilder sb = new StringBuilder();
        String lIndent = Utils.ChStr(aLev, ' ');
        // Null pieces are skipped, but the tab separators are always written, so every line keeps
        // four columns.
        if (!RemObjects.Elements.RTL.String.op_Equality(lIndent, null)) {
            sb.append(lIndent);
        }
        String lName = aAtt.getName();
        if (!RemObjects.Elements.RTL.String.op_Equality(lName, null)) {
            sb.append(lName);
        }
        sb.append('\t');
        // The marker is '*' for an aggregate, '>' for a non-aggregate with a link, and ':'
        // otherwise.
        sb.append(aAtt.getIsAggregate() ? '*' : (((aAtt.getLink() != null) ? '>' : ':')));
        sb.append('\t');
        // A missing scale prints as Undefined. For example, an aggregate named X at level 0 with
        // no scale gives X, tab, *, tab, Undefined, tab, then its description.
        String lScale = ((aAtt.getScale() == null) ? "Undefined" : aAtt.getScale().getScaleString());
        if (!RemObjects.Elements.RTL.String.op_Equality(lScale, null)) {
            sb.append(lScale);
        }
        sb.append('\t');
        String lDescription = aAtt.getDescription();
        if (!RemObjects.Elements.RTL.String.op_Equality(lDescription, null)) {
            sb.append(lDescription);
        }
        this.aList.add(__Extensions.ToString(sb));
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                TabAtt(aAtt.getInputs(aInp), (aLev + 1));
            } while (aInp++ != lLast);
        }
    }

}
