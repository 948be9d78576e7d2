package JalriTix;

final class DexiModel$15 {

    // fields
    public int aIdx;

    // constructors
    public DexiModel$15() {
    }

    /**
     * Applies MoveAltValuePrev at aIdx to every attribute in the subtree, parent before its
     * inputs.
     */
    void MoveAlternativePrev$MoveAltValPrev(DexiAttribute aAtt) {
        aAtt.MoveAltValuePrev(this.aIdx);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                MoveAlternativePrev$MoveAltValPrev(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
