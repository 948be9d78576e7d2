/*
 * Holds the state for re-flowing a paragraph into line boxes. BeginHBox appends a fresh line to
 * aBox and resets the running width and count, and TestBreak tells whether the next box would
 * overflow that line. EndHBox trims a leading and a trailing word break. The caller adds boxes to
 * HBox and updates HBoxWidth and HBoxCount itself.
 */
package TorvaRa;

final class ParagraphLayout {
    public FmtBox aBox;
    public int aWidth;
    public FmtBox HBox;
    public int HBoxWidth;
    public int HBoxCount;

    public ParagraphLayout() {
        super();
    }

    void BeginHBox() {
        RptParagraphLine lParaLine = new RptParagraphLine(1.0);
        lParaLine.setExtAlign(aBox.getExtAlign());
        HBox = new FmtBox(lParaLine);
        HBox.setPrimaryDirection(0);
        HBoxWidth = 0;
        HBoxCount = 0;
        aBox.Add(HBox);
    }

    void EndHBox() {
        if (HBox.getCount() > 0) {
            if ((HBox.getBox(0) == null ? null : HBox.getBox(0).getElement()) instanceof RptWordBreak) {
                HBox.getBoxes().remove(0);
            }
        }
        if (HBox.getCount() > 0) {
            if ((HBox.getBox(HBox.getCount() - 1) == null ? null : HBox.getBox(HBox.getCount() - 1).getElement()) instanceof RptWordBreak) {
                HBox.getBoxes().remove(HBox.getCount() - 1);
            }
        }
    }

    boolean TestBreak(int aLength) {
        boolean Result = false;
        // A negative width means no limit, and an empty line never breaks, so a box wider than
        // aWidth still gets a line of its own instead of looping.
        Result = (aWidth < 0) ? false : HBoxCount > 0;
        Result = Result ? (HBoxWidth + aLength) > aWidth : false;
        return Result;
    }
}
