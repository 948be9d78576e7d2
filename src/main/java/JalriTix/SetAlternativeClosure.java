/*
 * Overwrites the value at index aIdx with aAlt's value for each attribute, across an attribute and
 * its whole input subtree, visited depth first.
 */
package JalriTix;

final class SetAlternativeClosure {

    // fields
    public int aIdx;
    public IDexiAlternative aAlt;

    // constructors
    public SetAlternativeClosure() {
    }

    void SetAltVal(DexiAttribute aAtt) {
        aAtt.setAltValue(this.aIdx, this.aAlt.getValue(aAtt));
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                SetAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
