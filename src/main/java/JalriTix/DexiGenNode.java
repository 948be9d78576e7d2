/*
 * Represents one node of a graph built over attributes: the first attribute drives the node, and
 * any further attributes are added as links. Input and output nodes are attached lazily, and a
 * node with no inputs is terminal while one with no outputs is a root. On construction the node
 * groups the defined rules of the attribute's tabular function by output class in fRules.
 * SortRules can later reorder each class's rules by distance from a given argument vector. The
 * admissible set and current values are held for callers, and only IsAdmissible reads the
 * admissible set here.
 */
package JalriTix;

import java.util.ArrayList;

public class DexiGenNode {
    /**
     * Index 0 is the primary attribute that getAttribute and MakeRules use, and later entries come
     * from AddLink.
     */
    DexiList<DexiAttribute> fAttributes; // attribute and its links
    ArrayList<DexiGenNode> fInputs; // inputs
    ArrayList<DexiGenNode> fOutputs; // outputs
    /**
     * When null, every value within the scale counts as admissible.
     */
    int[] fAdmissible; // admissible values
    int[] fCurrentValues; // current values

    void MakeRules() {
        // Cleared first so that a node whose attribute lacks a tabular function ends with fRules
        // null, which getRules returns and SortRules skips.
        fRules = null;
        DexiAttribute attribute = getAttribute();
        DexiFunction function = ((attribute == null) ? null :
                                                       attribute.getFunct());
        DexiTabularFunction lFunct = ((!(function instanceof DexiTabularFunction)) ? null :
                                                                                     (DexiTabularFunction) function);
        if (lFunct == null)
            return;
        // One list per class of the attribute's scale, indexed by class number, so a scale with
        // count 3 gives slots 0..2.
        fRules = (ArrayList<int[]>[]) new ArrayList[getAttribute().
                                                      getScale().getCount()];
        {
            // Loops lClass from 0 to count-1 and is skipped entirely when the scale count is zero;
            // every slot gets a list so later add calls and SortRules never meet a null entry.
            int lLast = getAttribute().getScale().getCount() - 1;
            int lClass = 0;
            if (lClass <= lLast) {
                lLast++;
                do {
                    fRules[lClass] = new ArrayList<int[]>();
                } while (++lClass != lLast);
            }
        }
        {
            int lLast = lFunct.getCount() - 1;
            int lRule = 0;
            if (lRule <= lLast) {
                lLast++;
                do {
                    // Undefined rules are skipped, so they appear under no class.
                    if (lFunct.getRuleDefined(lRule)) {
                        int[] lArgs = lFunct.getArgValues(lRule);
                        int[] lClasses = lFunct.getRuleValue(lRule).
                                           getAsIntSet();
                        {
                            // A null value set is treated as empty, so the rule is filed nowhere.
                            int lLastIdx = (lClasses != null ? lClasses.length : 0) - 1;
                            int lIdx = 0;
                            if (lIdx <= lLastIdx) {
                                lLastIdx++;
                                do {
                                    // The same lArgs array is added to every class its value
                                    // contains, so a rule with value {0,2} sits in both lists as
                                    // one shared array. Each class must lie within 0..count-1 or
                                    // indexing fails.
                                    fRules[lClasses[lIdx]].add(lArgs);
                                } while (++lIdx != lLastIdx);
                            }
                        }
                    }
                } while (++lRule != lLast);
            }
        }
    }

    public DexiAttribute getAttribute() {
        // Returns the first attribute, or null when the list is missing or empty.
        return ((getAttCount() == 0) ? null :
                        ((DexiAttribute) RemObjects.Elements.RTL.List.getItem__$mapped__((ArrayList) fAttributes,
                                                                                         0)));
    }

    public DexiList<DexiAttribute> getAttributes() {
        return fAttributes;
    }

    public int getAttCount() {
        return ((fAttributes == null) ? 0 : fAttributes.size());
    }

    public ArrayList<DexiGenNode> getInputs() {
        return fInputs;
    }

    public int getInpCount() {
        return ((fInputs == null) ? 0 : fInputs.size());
    }

    public ArrayList<DexiGenNode> getOutputs() {
        return fOutputs;
    }

    public int getOutCount() {
        return ((fOutputs == null) ? 0 : fOutputs.size());
    }

    public boolean getIsTerminal() {
        // A node with no inputs, including one whose input list was never created, is terminal.
        return (getInpCount() == 0);
    }

    public boolean getIsRoot() {
        // A node with no outputs is a root.
        return (getOutCount() == 0);
    }

    public int[] getAdmissible() {
        return fAdmissible;
    }

    public void setAdmissible(int[] value) {
        fAdmissible = value;
    }

    ArrayList<int[]>[] fRules;

    public ArrayList<int[]>[] getRules() {
        return fRules;
    }

    public int[] getCurrentValues() {
        return fCurrentValues;
    }

    public void setCurrentValues(int[] value) {
        fCurrentValues = value;
    }

    public DexiGenNode(DexiAttribute aAttribute) {
        // Asserts a non-null attribute, since MakeRules needs it.
        if (!(aAttribute != null))
            throw new AssertionError("(aAttribute <> nil)");
        fAttributes = new DexiList<DexiAttribute>();
        // The attribute must be stored before MakeRules, which reads it through getAttribute.
        fAttributes.add(aAttribute);
        MakeRules();
    }

    public void AddLink(DexiAttribute aAttribute) throws Throwable {
        if (!(aAttribute != null)) {
            throw new AssertionError("assigned(aAttribute)");
        }
        // Only linked attributes may be added; fRules is not rebuilt because it depends solely on
        // the first attribute.
        if (!(aAttribute.getLink() != null)) {
            throw new AssertionError("assigned(aAttribute.Link)");
        }
        fAttributes.Include(aAttribute);
    }

    public void AddInput(DexiGenNode aInput) throws Throwable {
        if (!(aInput != null)) {
            throw new AssertionError("assigned(aInput)");
        }
        // The list is created on first use, and the count getters treat a missing list as zero.
        if (fInputs == null)
            fInputs = new ArrayList<DexiGenNode>();
        fInputs.add(aInput);
    }

    public void AddOutput(DexiGenNode aOutput) {
        // Unlike AddInput, a null output is ignored silently rather than asserted.
        if (aOutput == null)
            return;
        if (fOutputs == null)
            fOutputs = new ArrayList<DexiGenNode>();
        fOutputs.add(aOutput);
    }

    public boolean IsAdmissible(int aValue) {
        boolean Result = false;
        // Range check against the scale first: with count 3, -1 and 3 fail and 0..2 pass.
        Result = ((0 > aValue) ?
                          false :
                          aValue < getAttribute().getScale().getCount());
        // The admissible set only narrows values already in range, and with fAdmissible null the
        // range check alone decides.
        if (Result && fAdmissible != null)
            Result = TorvaRa.Values.IntSetMember(fAdmissible, aValue);
        return Result;
    }

    public void SortRules(int[] aWrt) {
        {
            int i = 0;
            ArrayList[] rules = this.fRules;
            // Nodes without a tabular function have no rules, so nothing is sorted.
            if (rules != null) {
                {
                    for (; i < rules.length; i++) {
                        ArrayList<int[]> lList = rules[i];
                        // order by total distance from aWrt, then element by element
                        RemObjects.Elements.RTL.List.Sort__$mapped__(
                                lList,
                                (left, right) ->
                                {
                                    int Result = 0;
                                    // Each rule's argument vector must match aWrt in length,
                                    // otherwise an AssertionError is thrown.
                                    if ((aWrt != null ? aWrt.length : 0) != (left != null ? left.length : 0)) {
                                        throw new AssertionError("(length(aOpt) = length(aBound))");
                                    }
                                    int sum = 0;
                                    // Sums absolute differences from aWrt; for aWrt {1,1} and left
                                    // {0,2} this gives 2.
                                    int last = (aWrt != null ? aWrt.length : 0) - 1;
                                    int index = 0;
                                    if (index <= last) {
                                        last++;
                                        do
                                            sum += RemObjects.Elements.RTL.Math.Abs(
                                                    aWrt[index] - left[index]);
                                        while (++index != last);
                                    }
                                    int d1 = sum;
                                    if ((aWrt != null ? aWrt.length : 0) != (right != null ? right.length : 0)) {
                                        throw new AssertionError("(length(aOpt) = length(aBound))");
                                    }
                                    sum = 0;
                                    last = (aWrt != null ? aWrt.length : 0) - 1;
                                    index = 0;
                                    if (index <= last) {
                                        last++;
                                        do
                                            sum += RemObjects.Elements.RTL.Math.Abs(
                                                    aWrt[index] - right[index]);
                                        while (++index != last);
                                    }
                                    int d2 = sum;
                                    // A smaller distance sorts first: right {1,1} has distance 0,
                                    // so it precedes left {0,2}.
                                    Result = d1 - d2;
                                    // Equal distances fall back to comparing elements from the
                                    // first onward, returning at the first difference; fully equal
                                    // vectors compare as 0.
                                    if (Result == 0) {
                                        last = (left != null ? left.length : 0) - 1;
                                        index = 0;
                                        if (index <= last) {
                                            last++;
                                            do {
                                                Result = TorvaRa.Utils.Compare(
                                                        left[index],
                                                        right[index]);
                                                if (Result != 0) {
                                                    return Result;
                                                }
                                            } while (++index != last);
                                        }
                                    }
                                    return Result;
                                });
                    }
                }
            }
        }
    }
}
