/*
 * Finds, in pre-order over an attribute subtree, the attribute named aName after skipping aIdx
 * earlier matches, and stores it in lResult.
 */
package JalriTix;

final class AttributeByNameClosure {

    // fields
    public DexiAttribute lResult;
    public String aName;
    public int aIdx;

    // constructors
    public AttributeByNameClosure() {
    }

    void Find(DexiAttribute aAtt) {
        if (this.lResult != null) {
            return;
        }
        if (RemObjects.Elements.RTL.String.op_Equality(aAtt.getName(), this.aName)) {
            // With aIdx 1, the first match lowers aIdx to 0 and the walk continues into its
            // inputs; the second match is stored.
            if (this.aIdx <= 0) {
                this.lResult = aAtt;
                return;
            }
            this.aIdx--;
        }
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                Find(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
