/*
 * Removes the alternative value at index aIdx from an attribute and from every attribute in its
 * input subtree, visited depth first.
 */
package JalriTix;

final class DeleteAlternativeClosure {

    // fields
    public int aIdx;

    // constructors
    public DeleteAlternativeClosure() {
    }

    void DelAltVal(DexiAttribute aAtt) {
        aAtt.DeleteAltValue(this.aIdx);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                DelAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
