package JalriTix;

final class DexiModel$16 {

    // fields
    public int aIdx;

    // constructors
    public DexiModel$16() {
    }

    /**
     * Applies MoveAltValueNext at aIdx to every attribute in the subtree, parent before its
     * inputs.
     */
    void MoveAlternativeNext$MoveAltValNext(DexiAttribute aAtt) {
        aAtt.MoveAltValueNext(this.aIdx);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                MoveAlternativeNext$MoveAltValNext(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
