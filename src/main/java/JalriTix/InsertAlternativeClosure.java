/*
 * Inserts, at index aIdx, the value aAlt gives for each attribute into that attribute's value
 * list, for an attribute and its whole input subtree, depth first.
 */
package JalriTix;

final class InsertAlternativeClosure {

    // fields
    public int aIdx;
    public IDexiAlternative aAlt;

    // constructors
    public InsertAlternativeClosure() {
    }

    void InsAltVal(DexiAttribute aAtt) {
        aAtt.InsertAltValue(this.aIdx, this.aAlt.getValue(aAtt));
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                InsAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
