/*
 * Writes a depth-first listing of a box tree into lList: for each box a level marker, its
 * rectangle, its element class name or NIL, and its text, with its children one level deeper. The
 * formatter's BeginBox and EndBox bracket each box.
 */
package TorvaRa;

import java.util.ArrayList;

final class BoxLister {
    public RptFormatter formatter;
    public ArrayList<String> lList;

    public BoxLister() {
        super();
    }

    void AddBox(FmtBox aBox, int aLevel) {
        formatter.BeginBox(aBox);
        try {
            RptElement lRpt = aBox.getElement();
            FmtRectangle lRect = aBox.getRectangle();
            String lLevel = Utils.ChString(aLevel, ". ");
            String lType = lRpt == null ? "NIL" : lRpt.getClass().getName();
            String fmt = "%s [%s] %s \"%s\"";
            Object[] args = {lLevel, lRect.toString(), lType, lRpt == null ? null : lRpt.getText()};
            String item = String.format(fmt, args);
            lList.add(item);
            for (int i = 0; i <= aBox.getCount() - 1; i++) {
                AddBox(aBox.getBox(i), aLevel + 1);
            }
        } finally {
            // Kept in finally so the formatter's box stack stays balanced if listing a child
            // throws.
            formatter.EndBox(aBox);
        }
    }
}
