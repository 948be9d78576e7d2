/*
 * Gathers into lResult the distinct scale strings found in an attribute subtree, each paired with
 * the first scale that produced it.
 */
package JalriTix;

final class GetScaleStringsClosure {

    // fields
    public DexiScale aCompScale;
    public DexiStrings<DexiScale> lResult;

    // constructors
    public GetScaleStringsClosure() {
    }

    void AddScale(DexiAttribute aAtt) {
        // A null aCompScale admits every scale; otherwise only scales compatible with aCompScale
        // are listed.
        if (((aAtt.getScale() != null) && ((aCompScale == null) ? true : aCompScale.CompatibleWith(aAtt.getScale())))) {
            String lStr = aAtt.getScale().getScaleString();
            if (this.lResult.IndexOf(lStr) < 0) {
                this.lResult.Add(lStr, aAtt.getScale());
            }
        }
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                AddScale(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
