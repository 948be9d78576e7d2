package JalriTix;

final class DexiModel$13 {

    // fields
    public int aIdx;

    // constructors
    public DexiModel$13() {
    }

    /**
     * Removes the value at aIdx from every attribute of the subtree, parent before inputs.
     */
    void DeleteAlternative$DelAltVal(DexiAttribute aAtt) {
        aAtt.DeleteAltValue(this.aIdx);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                DeleteAlternative$DelAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
