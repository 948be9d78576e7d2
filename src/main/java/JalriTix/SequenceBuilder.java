package JalriTix;

import java.util.ArrayList;

/**
<summary>
Builds the linear sequence of generated nodes.
An aggregate node is added only after all of its output nodes are in the sequence; terminal nodes are added separately.
</summary>
 */
final class SequenceBuilder {
	public ArrayList<DexiGenNode> lSequence;

	void AddAggregates(DexiGenNode aNode) {
		if (aNode == null) {
			return;
		}
		// Nodes without inputs are left to AddTerminals.
		if (aNode.getInpCount() == 0) {
			return;
		}
		// A node with several outputs is added only on the call from its last parent to enter the
		// sequence. Earlier calls return here. The root has no output list.
		if (aNode.getOutputs() != null) for (DexiGenNode lParent : aNode.getOutputs()) {
			if (!lSequence.contains(lParent)) {
				return;
			}
		}
		if (!lSequence.contains(aNode)) {
			lSequence.add(aNode);
			for (DexiGenNode lChild : aNode.getInputs()) {
				AddAggregates(lChild);
			}
		}
	}

	void AddTerminals(DexiGenNode aNode) {
		if (aNode == null) {
			return;
		}
		if (aNode.getIsTerminal()) {
			if (!lSequence.contains(aNode)) {
				lSequence.add(aNode);
			}
		} else {
			for (DexiGenNode lChild : aNode.getInputs()) {
				AddTerminals(lChild);
			}
		}
	}
}
