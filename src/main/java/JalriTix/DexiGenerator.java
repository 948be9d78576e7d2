package JalriTix;

import TorvaRa.Utils;
import TorvaRa.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Generates alternatives in which an attribute takes a target value, changing an alternative's
 * values by the fewest steps in one direction.
 * The attribute's subtree becomes a sequence of nodes, aggregates first and terminals (basic and
 * pruned attributes) last; a linked attribute shares the node of the attribute it links to. An
 * assignment holds one value per node (index as in fNodes, -1 unassigned); AssignmentFinder fills
 * it in from the nodes' rules.
 * fDirection 1 searches for worse values, any other value for better ones. A terminal value that
 * moves by n scale steps beyond the node's current values in that direction counts n; on an
 * unordered scale any move counts its distance to the nearest current value.
 */
public class DexiGenerator
{
	DexiModel fModel;
	DexiAttribute fAttribute;
	DexiList<DexiAttribute> fPruned;
	ArrayList<DexiGenNode> fNodes;
	HashMap<DexiAttribute, DexiGenNode> fAttToNode;
	HashMap<DexiGenNode, Integer> fNodeToIndex;
	DexiGenEmitCheck fOnEmitCheck;
	DexiGenEmit fOnEmit;
	DexiGenCanContinue fOnCanContinue;
	IDexiAlternative fAlternative;
	DexiAlternatives fGenerated;
	int fDirection;
	int fCurrentDistanceInDir;
	int fMaxGenerate;
	int fEmitCount;
	boolean fTerminated;

	/**
	 * Builds the nodes for aAttribute of aModel; the attributes in aPruned (null for none) are
	 * treated as terminal.
	 */
	public DexiGenerator(DexiModel aModel, DexiAttribute aAttribute, DexiList<DexiAttribute> aPruned)
			throws EDexiGeneratorError
	{
		if (aAttribute == null || aAttribute.getScale() == null || !aAttribute.getScale().getIsDiscrete())
			throw new EDexiGeneratorError("Generator needs an attribute with a discrete scale");
		fModel = aModel;
		fAttribute = aAttribute;
		fPruned = aPruned == null ? new DexiList<DexiAttribute>() : aPruned;
		fNodes = new ArrayList<DexiGenNode>();
		fAttToNode = new HashMap<DexiAttribute, DexiGenNode>();
		fNodeToIndex = new HashMap<DexiGenNode, Integer>();
		HierarchyBuilder lBuilder = new HierarchyBuilder();
		lBuilder.owner = this;
		lBuilder.lAttList = new DexiList<DexiAttribute>();
		lBuilder.lLinkList = new DexiList<DexiAttribute>();
		lBuilder.CollectAttributes(aAttribute);
		lBuilder.MakeNodes();
		DexiGenNode lRoot = null;
		try
		{
			lBuilder.IncludeLinks();
			lRoot = fAttToNode.get(aAttribute);
			lBuilder.Structure(lRoot);
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
		SequenceBuilder lSequence = new SequenceBuilder();
		lSequence.lSequence = new ArrayList<DexiGenNode>();
		lSequence.AddAggregates(lRoot);
		lSequence.AddTerminals(lRoot);
		fNodes = lSequence.lSequence;
		for (int i = 0; i < fNodes.size(); i++)
			fNodeToIndex.put(fNodes.get(i), i);
	}

	public int getNodeCount()
	{
		return fNodes.size();
	}

	/**
	 * The current bound on the steps in the search direction.
	 */
	public int getCurrentDistanceInDir()
	{
		return fCurrentDistanceInDir;
	}

	public DexiGenEmitCheck getOnEmitCheck()
	{
		return fOnEmitCheck;
	}

	public void setOnEmitCheck(DexiGenEmitCheck value)
	{
		fOnEmitCheck = value;
	}

	public DexiGenEmit getOnEmit()
	{
		return fOnEmit;
	}

	public void setOnEmit(DexiGenEmit value)
	{
		fOnEmit = value;
	}

	public DexiGenCanContinue getOnCanContinue()
	{
		return fOnCanContinue;
	}

	public void setOnCanContinue(DexiGenCanContinue value)
	{
		fOnCanContinue = value;
	}

	public boolean IsPruned(DexiAttribute aAtt)
	{
		return fPruned.contains(aAtt);
	}

	void NewNode(DexiAttribute aAtt)
	{
		DexiGenNode lNode = new DexiGenNode(aAtt);
		fNodes.add(lNode);
		fAttToNode.put(aAtt, lNode);
	}

	/**
	 * Generates up to aMaxGenerate alternatives, copies of aAlt in which the attribute takes
	 * aTarget, in order of the steps they take in direction aDirection (see fDirection), from 0
	 * up to aMaxSteps. If aUnidirectional, terminal values do not move against the direction on
	 * ordered scales. The alternatives are those emitted by DoEmit, so none with OnEmit set.
	 */
	public DexiAlternatives Generate(IDexiAlternative aAlt, int aTarget, int aDirection, boolean aUnidirectional,
			int aMaxSteps, int aMaxGenerate) throws EDexiGeneratorError
	{
		if (aAlt == null)
			throw new EDexiGeneratorError("Generator needs an alternative");
		if (aTarget < 0 || aTarget >= fAttribute.getScale().getCount())
			throw new EDexiGeneratorError(String.format("Target value %d is not on the scale of %s", aTarget, fAttribute.getName()));
		fAlternative = aAlt;
		fDirection = aDirection;
		fMaxGenerate = aMaxGenerate;
		fGenerated = new DexiAlternatives();
		fEmitCount = 0;
		fTerminated = false;
		for (DexiGenNode lNode : fNodes)
		{
			// an undefined value (or one without members) may be any value of the scale
			DexiValue lValue = aAlt.getValue(lNode.getAttribute());
			int[] lCurrent = DexiValue.ValueIsDefined(lValue) ? lValue.getAsIntSet() : null;
			int lCount = lNode.getAttribute().getScale().getCount();
			if (lCurrent == null || lCurrent.length == 0)
				lCurrent = Utils.RangeArray(lCount, 0, 1);
			lNode.setCurrentValues(lCurrent);
			lNode.setAdmissible(null);
			if (aUnidirectional && lNode.getIsTerminal() && lNode.getAttribute().getScale().getOrder() != DexiOrder.None)
			{
				ArrayList<Integer> lAdmissible = new ArrayList<Integer>();
				for (int v = 0; v < lCount; v++)
					if (Steps(lNode, v)[1] == 0)
						lAdmissible.add(v);
				lNode.setAdmissible(lAdmissible.stream().mapToInt(Integer::intValue).toArray());
			}
		}
		for (DexiGenNode lNode : fNodes)
			if (!lNode.getIsTerminal())
			{
				// one value per input of the attribute: the input's current value that steps in
				// the direction start from
				int[] lWrt = new int[lNode.getAttribute().getInpCount()];
				for (int i = 0; i < lWrt.length; i++)
				{
					DexiGenNode lInp = lNode.getInputs().get(i);
					int[] lCurrent = lInp.getCurrentValues();
					lWrt[i] = InDirection(lInp) ? Values.MaxValue(lCurrent) : Values.MinValue(lCurrent);
				}
				lNode.SortRules(lWrt);
			}
		AssignmentFinder lFinder = new AssignmentFinder();
		lFinder.owner = this;
		lFinder.lFound = new ArrayList<int[]>();
		int[] lAssignment = Utils.NewIntArray(getNodeCount(), -1);
		lAssignment[0] = aTarget;
		for (fCurrentDistanceInDir = 0; fCurrentDistanceInDir <= aMaxSteps && !fTerminated; fCurrentDistanceInDir++)
			lFinder.TryNode(0, lAssignment);
		return fGenerated;
	}

	/**
	 * Emits an assignment that takes no more steps in the direction than the current bound and
	 * whose terminal values were not found before: adds it to aFound and a copy of the
	 * alternative with every node's attributes (links included) set to the assignment to the
	 * generated alternatives, and stops the search at the count limit.
	 */
	void DoEmit(int[] aAssignment, ArrayList<int[]> aFound)
	{
		if (DistanceInDir(aAssignment) > fCurrentDistanceInDir)
			return;
		int lFirst = getNodeCount();
		while (lFirst > 0 && fNodes.get(lFirst - 1).getIsTerminal())
			lFirst--;
		for (int[] lFound : aFound)
			if (Arrays.equals(lFound, lFirst, getNodeCount(), aAssignment, lFirst, getNodeCount()))
				return;
		aFound.add(Utils.CopyIntArray(aAssignment, 0, -1));
		DexiAlternative lAlt = new DexiAlternative(fAlternative.getName(), fAlternative.getDescription());
		CopyValues(lAlt, fModel.getRoot());
		for (int i = 0; i < getNodeCount(); i++)
			for (DexiAttribute lAtt : fNodes.get(i).getAttributes())
				lAlt.setValue(lAtt, new DexiIntSingle(aAssignment[i]));
		fGenerated.AddAlternative(lAlt);
		fTerminated = fGenerated.getAltCount() >= fMaxGenerate;
	}

	/**
	 * Steps of the assignment's terminal values in the direction (as AssignmentFinder sums them).
	 */
	int DistanceInDir(int[] aAssignment)
	{
		int Result = 0;
		for (int i = getNodeCount() - 1; i >= 0 && fNodes.get(i).getIsTerminal(); i--)
			if (aAssignment[i] >= 0)
				Result += Steps(fNodes.get(i), aAssignment[i])[0];
		return Result;
	}

	/**
	 * Steps from aNode's current values to aValue: {in the direction, against it}.
	 */
	int[] Steps(DexiGenNode aNode, int aValue)
	{
		int[] Result = new int[2];
		int[] lCurrent = aNode.getCurrentValues();
		if (aNode.getAttribute().getScale().getOrder() == DexiOrder.None)
		{
			int lMin = Integer.MAX_VALUE;
			for (int v : lCurrent)
				lMin = Math.min(lMin, Math.abs(v - aValue));
			Result[0] = lMin;
			Result[1] = lMin;
		}
		else if (InDirection(aNode))
		{
			Result[0] = Math.max(0, aValue - Values.MaxValue(lCurrent));
			Result[1] = Math.max(0, Values.MinValue(lCurrent) - aValue);
		}
		else
		{
			Result[0] = Math.max(0, Values.MinValue(lCurrent) - aValue);
			Result[1] = Math.max(0, aValue - Values.MaxValue(lCurrent));
		}
		return Result;
	}

	/**
	 * True if the direction goes up aNode's scale (better on an ascending scale, worse on a
	 * descending one).
	 */
	boolean InDirection(DexiGenNode aNode)
	{
		return (aNode.getAttribute().getScale().getOrder() == DexiOrder.Ascending) ^ (fDirection == 1);
	}

	/**
	 * Sets in aAlt a copy of the starting alternative's value of each attribute below aAtt.
	 */
	void CopyValues(IDexiAlternative aAlt, DexiAttribute aAtt)
	{
		for (int i = 0; i < aAtt.getInpCount(); i++)
		{
			aAlt.setValue(aAtt.getInputs(i), DexiValue.CopyValue(fAlternative.getValue(aAtt.getInputs(i))));
			CopyValues(aAlt, aAtt.getInputs(i));
		}
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
