package JalriTix;

final class DexiModel$14 {

    // fields
    public int aFrom;
    public int aTo;

    // constructors
    public DexiModel$14() {
    }

    /**
     * Moves each attribute's value from aFrom to aTo, applying the same move across the whole
     * subtree.
     */
    void MoveAlternative$MoveAltVal(DexiAttribute aAtt) {
        aAtt.MoveAltValue(this.aFrom, this.aTo);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                MoveAlternative$MoveAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
