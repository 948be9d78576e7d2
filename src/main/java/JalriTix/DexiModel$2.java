package JalriTix;

final class DexiModel$2 {

    // fields
    public int aIdx;
    public IDexiAlternative aAlt;

    // constructors
    public DexiModel$2() {
    }

    /**
     * Overwrites the value at aIdx with aAlt's value for each attribute in the subtree, parent
     * first.
     */
    void setAlternative$SetAltVal(DexiAttribute aAtt) {
        aAtt.setAltValue(this.aIdx, this.aAlt.getValue(aAtt));
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                setAlternative$SetAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
