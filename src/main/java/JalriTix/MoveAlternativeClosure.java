/*
 * Moves the alternative value at index aFrom to aTo in an attribute and in every attribute of its
 * input subtree, depth first.
 */
package JalriTix;

final class MoveAlternativeClosure {

    // fields
    public int aFrom;
    public int aTo;

    // constructors
    public MoveAlternativeClosure() {
    }

    void MoveAltVal(DexiAttribute aAtt) {
        aAtt.MoveAltValue(this.aFrom, this.aTo);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                MoveAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
