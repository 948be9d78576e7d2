/*
 * Appends the value that aAlt gives for each attribute to that attribute's value list, for an
 * attribute and every attribute beneath it, visited depth first.
 */
package JalriTix;

final class AddAlternativeClosure {

    // fields
    public IDexiAlternative aAlt;

    // constructors
    public AddAlternativeClosure() {
    }

    void AddAltVal(DexiAttribute aAtt) {
        aAtt.AddAltValue(this.aAlt.getValue(aAtt));
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                AddAltVal(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
