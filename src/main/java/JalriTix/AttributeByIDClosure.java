/*
 * Searches an attribute subtree in pre-order for the first attribute whose ID equals aID and
 * leaves it in lResult, which stays null if nothing matches.
 */
package JalriTix;

final class AttributeByIDClosure {

    // fields
    public DexiAttribute lResult;
    public String aID;

    // constructors
    public AttributeByIDClosure() {
    }

    void Find(DexiAttribute aAtt) {
        // Once a match is stored, every pending recursive call returns at once.
        if (this.lResult != null) {
            return;
        }
        if (RemObjects.Elements.RTL.String.op_Equality(aAtt.getID(), this.aID)) {
            this.lResult = aAtt;
            return;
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
