/*
 * Adds child boxes to a paragraph box. FormatText makes one text box per word of the given text,
 * and AppendRpt adds one box for an element as given. Set formatter and aBox before calling
 * either.
 */
package TorvaRa;

import java.util.ArrayList;

final class ParagraphBuilder {
    public RptFormatter formatter;
    public FmtBox aBox;
    public RptParagraph aRpt;

    public ParagraphBuilder() {
        super();
    }

    void FormatText(String aText) {
        ArrayList<String> lWords = Utils.BreakWords(aText);
        if (lWords == null) {
            return;
        }
        for (String lText : lWords) {
            RptText lTextRpt = new RptText(lText);
            FmtBox lBox = formatter.MakeBox(lTextRpt);
            aBox.Add(lBox);
        }
    }

    void AppendRpt(RptElement aRptElement) {
        FmtBox lBox = formatter.MakeBox(aRptElement);
        aBox.Add(lBox);
    }
}
