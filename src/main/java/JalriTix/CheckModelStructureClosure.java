/*
 * Walks an attribute tree depth first and records each structural problem in lErrors: a null
 * attribute, an attribute reached twice, a parent reference that disagrees with the tree position,
 * and a continuous scale on a non-basic attribute.
 */
package JalriTix;

final class CheckModelStructureClosure {

    // fields
    public DexiObjectStrings lErrors;
    public DexiList<DexiObject> lVisited;
    public DexiModel Model;

    // constructors
    public CheckModelStructureClosure() {
    }

    void CheckAttribute(DexiAttribute aAtt, DexiAttribute aParent) {
        if (aAtt == null) {
            this.lErrors.Add("Null attribute", null);
            return;
        }
        // A repeat is reported and its subtree is not walked again, so shared or cyclic inputs
        // cannot make the recursion loop.
        if (this.lVisited.contains(aAtt)) {
            this.lErrors.Add(RemObjects.Elements.RTL.String.op_Addition("Duplicate ", aAtt.getName()), aAtt);
            return;
        }
        // A wrong parent is only reported; the attribute is still marked visited and its inputs
        // are still checked.
        if (aAtt.getParent() != aParent) {
            DexiObject lParent = aAtt.getParent();
            this.lErrors.Add(String.format("Parent of %s is %s, not %s", new Object[] { ((aAtt == null) ? null : aAtt.getName()), ((lParent == null) ? null : lParent.getName()), ((aParent == null) ? null : aParent.getName()) }), aAtt);
        }
        if ((DexiScale.MetaClass.Instance.ScaleIsContinuous((aAtt == null) ? null : aAtt.getScale()) ? !aAtt.getIsBasic() : false)) {
            this.lErrors.Add(String.format("Continuous scale at %s", (aAtt == null) ? null : aAtt.getName()), aAtt);
        }
        // Marking happens after the checks, so the duplicate test only catches later encounters.
        this.lVisited.add(aAtt);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                CheckAttribute(aAtt.getInputs(aInp), aAtt);
            } while (aInp++ != lLast);
        }
    }

}
