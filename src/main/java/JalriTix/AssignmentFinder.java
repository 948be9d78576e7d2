package JalriTix;

import TorvaRa.Utils;
import TorvaRa.Values;

import java.util.ArrayList;

/**
<summary>
Recursively walks through the nodes and fills in the assignment of node inputs according to the node rules.
It calls back OnCanContinue, OnEmitCheck and OnEmit while traversing.
The recursion is left when:
1. fTerminated is set to true.
2. the search cannot continue from the current assignment.
</summary>
 */
final class AssignmentFinder {
	public ArrayList<int[]> lFound;

	public DexiGenerator owner;

	/**
	<summary>
	Processes one node of the sequence.
	1. On a terminal node the assignment is checked with OnEmitCheck() and, if accepted, passed to OnEmit() or DoEmit().
	2. Otherwise it tests whether the search should continue, using OnCanContinue() or a distance estimate over the terminal nodes.
	3. It applies each rule for the node's target value to the node's inputs and, where the rule fits, calls TryNode for the next node.
	</summary>
	<param name="aIdx">
	Index of the current node in the generator's node list.
	</param>
	<param name="aAssignment">
	The assignment built so far.
	</param>
	 */
	void TryNode(int aIdx, int[] aAssignment) {
		if (owner.fTerminated) {
			return;
		}
		DexiGenNode lNode = owner.fNodes.get(aIdx);
		if (lNode.getIsTerminal()) {
			int emitAction = 0;
			owner.fEmitCount = owner.fEmitCount + 1;
			emitAction = (owner.getOnEmitCheck() != null ? owner.getOnEmitCheck().Invoke(aAssignment, lFound) : 0);
			// The OnEmitCheck result means: 0 emits, 1 skips this assignment, and 2 stops the
			// whole search. Any other value skips. With no callback every terminal assignment is
			// emitted. fEmitCount also counts skipped checks.
			switch (emitAction) {
				case 0: {
					if (owner.getOnEmit() != null) {
						owner.getOnEmit().Invoke(aAssignment, lFound);

					} else {
						owner.DoEmit(aAssignment, lFound);

					}
					return;
				}
				case 1: {
					return;
				}
				case 2: {
					owner.fTerminated = true;
					return;
				}
				default: {
					return;
				}
			}
		} else {
			boolean canContinue = false;

			if (owner.getOnCanContinue() != null) {
				canContinue = owner.getOnCanContinue().Invoke(aAssignment, lFound);

			} else {
				// This estimates how far the assigned terminal values lie from each node's current
				// values. The search continues only while sumLow does not exceed the current
				// distance.
				int sumLow = 0;
				int sumHigh = 0;
				int found = 0;
				// terminal nodes are at the end of the node list; stop at the first aggregate node
				scan: {
					for (int index = owner.getNodeCount() - 1, stop = 0; index >= stop; index--) {
						lNode = owner.fNodes.get(index);
						if (!lNode.getIsTerminal()) {
							break scan;
						}
						Integer nodeIdx = 0;
						nodeIdx = owner.fNodeToIndex.get(lNode);
						int value = aAssignment[nodeIdx != null ? nodeIdx : 0];
						// Negative values are unassigned and add nothing.
						if (value >= 0) {
							found++;
							int[] currentValues = lNode.getCurrentValues();
							int order = lNode.getAttribute().getScale().getOrder();
							if (order == DexiOrder.None) {
								int dist = 0;
								// On an unordered scale the gap to the nearest current value
								// counts in both sums. With no current values the gap is 0.
								if (((currentValues != null ? currentValues.length : 0) == 0)) {
									dist = 0;
								} else {
									int minVal = Integer.MAX_VALUE;
									for (int v : currentValues) {
										if (v == value) {
											minVal = 0;
											break;
										}
										int d = RemObjects.Elements.RTL.Math.Abs(v - value);
										if (d < minVal) {
											minVal = d;
										}
									}
									dist = minVal;
								}
								sumLow += dist;
								sumHigh += dist;
							} else {
								int vMin = Values.MinValue(((currentValues != null ? currentValues : (int[]) null)));
								int vMax = Values.MaxValue(((currentValues != null ? currentValues : (int[]) null)));
								int dl = 0;
								int dh = 0;
								// For current values {2,3} and value 5: if exactly one of order==1
								// or fDirection==1 holds, dl=2 goes to sumLow. Otherwise dh=2 goes
								// to sumHigh.
								if ((order == DexiOrder.Ascending) ^ (owner.fDirection == 1)) {
									dh = vMin - value;
									dl = value - vMax;
								} else {
									dh = value - vMax;
									dl = vMin - value;
								}
								if (dl > 0) {
									sumLow += dl;
								}
								if (dh > 0) {
									sumHigh += dh;
								}
							}
						}
					}
					// If no terminal is assigned yet, nothing bounds the distance from below, so
					// the search continues.
					if (found == 0) {
						sumLow = 0;
					}
				}
				canContinue = sumLow <= owner.getCurrentDistanceInDir();
			}
			if (!canContinue) {
				return;
			}
			lNode = owner.fNodes.get(aIdx);
			// This value indexes the rule table, so it must already be non-negative.
			int lTarget = aAssignment[aIdx];
			// Rules write into a copy, so aAssignment keeps the values from before this node and
			// is used to restore them.
			int[] lAssignment = Utils.CopyIntArray(aAssignment, 0, -1);
			for (int[] lRule : lNode.getRules()[lTarget]) {
				boolean lSuccess = true;
				for (int i = 0, lLast = ((lRule != null ? lRule.length : 0) - 1); i <= lLast; i++) {
					DexiGenNode lInp = (lNode.getInputs().get(i));
					Integer idxOfInput = 0;
					idxOfInput = owner.fNodeToIndex.get(lInp);
					int inputIdx = (idxOfInput != null ? idxOfInput : 0);
					boolean ok = false;
					boolean set = false;
					// A non-negative rule entry fills an empty input only if that value is
					// admissible. It must equal an input that is already set. A negative entry is
					// written unchecked.
					if (lRule[i] >= 0) {
						if (lAssignment[inputIdx] < 0) {
							if (!lInp.IsAdmissible(lRule[i])) {
								ok = set;
							} else {
								lAssignment[inputIdx] = lRule[i];
								set = true;
								ok = set;
							}
						} else if (lAssignment[inputIdx] != lRule[i]) {
							ok = set;
						} else {
							lAssignment[inputIdx] = lRule[i];
							set = true;
							ok = set;
						}
					} else {
						lAssignment[inputIdx] = lRule[i];
						set = true;
						ok = set;
					}
					if (!ok) {
						lSuccess = false;
						break;
					}
				}
				if (lSuccess) {
					TryNode(aIdx + 1, lAssignment);
				}
				// The inputs this rule wrote, including those from a rejected partial match, are
				// reset before the next rule.
				for (int i = 0, lLast = ((lRule != null ? lRule.length : 0) - 1); i <= lLast; i++) {
					DexiGenNode lInp = (lNode.getInputs().get(i));
					Integer idxOfInput = 0;
					idxOfInput = owner.fNodeToIndex.get(lInp);
					lAssignment[(idxOfInput != null ? idxOfInput : 0)] = aAssignment[(idxOfInput != null ? idxOfInput : 0)];
				}
			}
		}
	}
}
