/*
 * Applies MoveAltValuePrev at index aIdx to an attribute and to every attribute of its input
 * subtree, so all value lists shift together.
 */
package JalriTix;

final class MoveAlternativePrevClosure {

    // fields
    public int aIdx;

    // constructors
    public MoveAlternativePrevClosure() {
    }

    void MoveAltValPrev(DexiAttribute aAtt) {
        aAtt.MoveAltValuePrev(this.aIdx);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                MoveAltValPrev(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
