package JalriTix;

final class DexiModel$17 {

    // fields
    public int aIdx1;
    public int aIdx2;

    // constructors
    public DexiModel$17() {
    }

    /**
     * Swaps the values at aIdx1 and aIdx2 in every attribute of the subtree, parent first.
     */
    void ExchangeAlternatives$ExcAltVal(DexiAttribute aAtt) {
        aAtt.ExchangeAltValues(this.aIdx1, this.aIdx2);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                ExchangeAlternatives$ExcAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
