package JalriTix;

final class DexiModel$11 {

    // fields
    public IDexiAlternative aAlt;

    // constructors
    public DexiModel$11() {
    }

    /**
     * Appends aAlt's value for each attribute in the subtree, parent first, then inputs in order.
     */
    void AddAlternative$AddAltVal(DexiAttribute aAtt) {
        aAtt.AddAltValue(this.aAlt.getValue(aAtt));
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                AddAlternative$AddAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
