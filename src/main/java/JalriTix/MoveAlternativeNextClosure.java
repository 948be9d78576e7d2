/*
 * Applies MoveAltValueNext at index aIdx to an attribute and to every attribute of its input
 * subtree, so all value lists shift together.
 */
package JalriTix;

final class MoveAlternativeNextClosure {

    // fields
    public int aIdx;

    // constructors
    public MoveAlternativeNextClosure() {
    }

    void MoveAltValNext(DexiAttribute aAtt) {
        aAtt.MoveAltValueNext(this.aIdx);
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                MoveAltValNext(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
