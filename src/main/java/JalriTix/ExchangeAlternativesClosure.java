/*
 * Swaps the alternative values at aIdx1 and aIdx2 in an attribute and in every attribute of its
 * input subtree, visited depth first.
 */
package JalriTix;

final class ExchangeAlternativesClosure {

    // fields
    public int aIdx1;
    public int aIdx2;

    // constructors
    public ExchangeAlternativesClosure() {
    }

    void ExcAltVal(DexiAttribute aAtt) {
        aAtt.ExchangeAltValues(this.aIdx1, this.aIdx2);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                ExcAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
