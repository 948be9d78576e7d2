/*
 * Walks an attribute subtree in pre-order and keeps the last attribute named aName in one of two
 * slots: lBas for a basic attribute without a link, and lAgg for any other.
 */
package JalriTix;

final class InputAttributeByNameClosure {

    // fields
    public String aName;
    public DexiAttribute lBas;
    public DexiAttribute lAgg;

    // constructors
    public InputAttributeByNameClosure() {
    }

    void Find(DexiAttribute aAtt) {
        if (RemObjects.Elements.RTL.String.op_Equality(aAtt.getName(), this.aName)) {
            // A linked basic attribute lands in lAgg.
            if (aAtt.getIsBasic() ? (aAtt.getLink() == null) : false) {
                this.lBas = aAtt;
            }
            else {
                this.lAgg = aAtt;
            }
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
