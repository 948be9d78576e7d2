/*
 * Searches an attribute subtree for unlinked attributes named aName. lBas keeps the first basic
 * match, or the last one when aLast is true. lAgg keeps the last non-basic match, and lAggCount
 * counts every such match.
 */
package JalriTix;

final class LinkAttributeByNameClosure {

    // fields
    public String aName;
    public int lAggCount;
    public boolean aLast;
    public DexiAttribute lBas;
    public DexiAttribute lAgg;

    // constructors
    public LinkAttributeByNameClosure() {
    }

    void Find(DexiAttribute aAtt) {
        if ((RemObjects.Elements.RTL.String.op_Equality(aAtt.getName(), this.aName) ? (aAtt.getLink() == null) : false)) {
            if (aAtt.getIsBasic()) {
                if ((this.lBas == null) ? true : this.aLast) {
                    this.lBas = aAtt;
                }
            }
            else {
                this.lAgg = aAtt;
                this.lAggCount++;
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
