package JalriTix;

import RemObjects.Elements.RTL.Dictionary;

/**
<summary>
Builds the generator's node hierarchy from the attribute tree.
Attributes without links are turned into nodes, linked attributes are attached to the nodes of the attributes they link to,
and nodes are connected to their parent and input nodes.
</summary>
 */
final class HierarchyBuilder {
	public DexiList<DexiAttribute> lLinkList;

	public DexiList<DexiAttribute> lAttList;

	public DexiGenerator owner;

	/**
	<summary>
	Analyzes the attribute hierarchy and collects attributes with discrete scales, descending only into non-pruned attributes.
	Links are stored separately and are then processed in IncludeLinks().
	</summary>
	 */
	void CollectAttributes(DexiAttribute aAtt) {
		if (aAtt == null) {
			return;
		}
		// A continuous attribute is skipped together with its whole subtree. An attribute without
		// a scale counts as discrete and is kept.
		if ((aAtt.getScale() != null ? aAtt.getScale().getIsContinuous() : false)) {
			return;
		}
		if (aAtt.getLink() == null) {
			lAttList.Include(aAtt);
		} else {
			lLinkList.Include(aAtt);
		}
		// Inputs of a pruned attribute are never collected, so they get no node of their own.
		if (((aAtt.getInpCount() > 0) ? (!owner.IsPruned(aAtt)) : false)) {
			for (int i = 0, lLast = (aAtt.getInpCount() - 1); i <= lLast; i++) {
				CollectAttributes(aAtt.getInputs(i));
			}
		}
	}

	/**
	 * Every node is created before any parent lookup, so each parent's node can be found. The
	 * root, or a parent with no node, passes null to AddOutput.
	 */
	void MakeNodes() {
		for (DexiAttribute lAtt : lAttList) {
			owner.NewNode(lAtt);
		}
		for (DexiGenNode lNode : owner.fNodes) {
			DexiAttribute lParent = lNode.getAttribute().getParent();
			DexiGenNode lParentNode = null;
			if (lParent != null) {
				lParentNode = owner.fAttToNode.get(lParent);
			}
			lNode.AddOutput(lParentNode);
		}
	}

	/**
	 * A link reuses the node of the attribute it links to. If that attribute was not collected, a
	 * node is created for it here.
	 */
	void IncludeLinks() throws Throwable {
		for (DexiAttribute lLink : lLinkList) {
			DexiAttribute lAtt = lLink.getLink();
			DexiGenNode lNode = null;
			if (lAtt != null) {
				lNode = owner.fAttToNode.get(lAtt);
			}
			if (lNode == null) {
				owner.NewNode(lAtt);
				if (lAtt != null) {
					lNode = owner.fAttToNode.get(lAtt);
				}
			}
			lNode.AddLink(lLink);
			boolean lHasNode = false;
			if (lNode != null) {
				lHasNode = true;
			}
			if (!lHasNode) {
				if (owner.fAttToNode.containsKey(lLink)) {
					Dictionary.Remove__$mapped__(owner.fAttToNode, lLink);
				}
			} else {
				// Mapping the link to the shared node lets Structure find that node as an input of
				// the link's parent.
				owner.fAttToNode.put(lLink, lNode);
			}
			DexiAttribute lParent = lLink.getParent();
			DexiGenNode lParentNode = null;
			if (lParent != null) {
				lParentNode = owner.fAttToNode.get(lParent);
			}
			// A node gets one output for its own attribute's parent and one for each link's
			// parent.
			lNode.AddOutput(lParentNode);
		}
	}

	/**
	<summary>
	Connects the node to the nodes of its attribute's inputs and continues with them,
	unless any of the node's attributes is pruned.
	</summary>
	 */
	void Structure(DexiGenNode aNode) throws Throwable {
		if (aNode == null) {
			return;
		}
		if (aNode.getAttribute().getInpCount() == 0) {
			return;
		}
		// If the node's attribute or any of its links is pruned, the node is left without inputs.
		for (DexiAttribute lAtt : aNode.getAttributes()) {
			if (owner.IsPruned(lAtt)) {
				return;
			}
		}
		for (int i = 0, lLast = (aNode.getAttribute().getInpCount() - 1); i <= lLast; i++) {
			DexiAttribute lAtt = null;
			if (aNode.getAttribute() != null) {
				lAtt = aNode.getAttribute().getInputs(i);
			}
			DexiGenNode lNode = null;
			if (lAtt != null) {
				lNode = owner.fAttToNode.get(lAtt);
			}
			if (lNode != null) {
				aNode.AddInput(lNode);
				// A node shared through links is entered once from each parent.
				Structure(lNode);
			}
		}
	}
}
