/*
 * Accumulates model statistics in a pre-order walk. It counts attributes by kind, scales by type,
 * and functions. lDepth tracks the deepest level reached, and lWidth totals the inputs of
 * aggregate attributes.
 */
package JalriTix;

final class StatisticsClosure {

    // fields
    public DexiModelStatistics lResult;
    public int lDepth;
    public double lWidth;

    // constructors
    public StatisticsClosure() {
    }

    void CountAttributes(DexiAttribute aAtt, int aLev) {
        if (aLev > this.lDepth) {
            this.lDepth = aLev;
        }
        this.lResult.Attributes++;
        // Every attribute falls in exactly one of linked, basic or aggregate, so those three
        // counts sum to Attributes.
        if (aAtt.getIsBasic()) {
            if (aAtt.getLink() != null) {
                this.lResult.LinkedAttributes++;
            }
            else {
                this.lResult.BasicAttributes++;
            }
        }
        else {
            this.lResult.AggregateAttributes++;
            // Two aggregates with 3 and 2 inputs raise lWidth by 5.
            this.lWidth += aAtt.getInpCount();
        }
        if (aAtt.getScale() != null) {
            this.lResult.Scales++;
            // A scale that is neither discrete nor continuous is counted only in Scales.
            if (aAtt.getScale().getIsDiscrete()) {
                this.lResult.DiscrScales++;
            }
            else if (aAtt.getScale().getIsContinuous()) {
                this.lResult.ContScales++;
            }
        }
        if (aAtt.getFunct() != null) {
            this.lResult.Functions++;
            if (aAtt.getFunct() instanceof DexiTabularFunction) {
                this.lResult.TabularFunctions++;
            }
        }
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                CountAttributes(aAtt.getInputs(aInp), (aLev + 1));
            } while (aInp++ != lLast);
        }
    }

}
