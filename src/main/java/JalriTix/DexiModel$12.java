package JalriTix;

final class DexiModel$12 {

    // fields
    public int aIdx;
    public IDexiAlternative aAlt;

    // constructors
    public DexiModel$12() {
    }

    /**
     * Inserts aAlt's value at aIdx in every attribute of the subtree, so all value lists shift
     * together.
     */
    void InsertAlternative$InsAltVal(DexiAttribute aAtt) {
        aAtt.InsertAltValue(this.aIdx, this.aAlt.getValue(aAtt));
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                InsertAlternative$InsAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
