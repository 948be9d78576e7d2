/*
 * Collects into lResult one entry per distinct scale found in an attribute subtree. Each entry is
 * keyed by the name of the first attribute carrying that scale. Scales count as distinct by
 * EqualTo, not by reference.
 */
package JalriTix;

import RemObjects.Elements.RTL.List;

import java.util.ArrayList;

final class GetDifferentScalesClosure {

    // fields
    public DexiStrings<DexiScale> lResult;

    // constructors
    public GetDifferentScalesClosure() {
    }

    void AddScale(DexiAttribute aAtt) {
        // An attribute without a scale adds nothing, but its inputs are still visited.
        if (aAtt.getScale() != null) {
            boolean lListed = false;
            int ScaleIdx = 0;
            // A linear scan of the entries gathered so far, with each entry's object cast back to
            // DexiScale for comparison.
            int lLastScale = (this.lResult.size() - 1);
            if (ScaleIdx <= lLastScale) {
                do {
                    // lListed becomes true when an equal scale is already listed, and true means
                    // skip.
                    if (aAtt.getScale().EqualTo((DexiScale)(((DexiEntry) List.getItem__$mapped__((ArrayList) this.lResult, ScaleIdx))).getObj())) {
                        lListed = true;
                        break;
                    }
                } while (ScaleIdx++ != lLastScale);
            }
            if (!lListed) {
                this.lResult.Add(aAtt.getName(), aAtt.getScale());
            }
        }
        int lLast = (aAtt.getInpCount() - 1);
        int aInp = 0;
        if (aInp <= lLast) {
            do {
                AddScale(aAtt.getInputs(aInp));
            } while (aInp++ != lLast);
        }
    }

}
