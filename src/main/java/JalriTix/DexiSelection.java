package JalriTix;

import TorvaRa.IUndoable;
import TorvaRa.SetOfInt;
import TorvaRa.UndoUtils;
import TorvaRa.Utils;

import java.util.ArrayList;
import java.util.function.IntUnaryOperator;

/**
 * Attributes and alternatives selected for a report; null means all of them. The alternative edits
 * follow the model's alternative edits of the same names, so that the selected indices keep
 * pointing at the same alternatives.
 */
public class DexiSelection
{
	protected ArrayList<DexiAttribute> fSelectedAttributes;
	protected SetOfInt fSelectedAlternatives;

	public DexiSelection()
	{
		fSelectedAttributes = null;
		fSelectedAlternatives = null;
	}

	public ArrayList<DexiAttribute> getSelectedAttributes()
	{
		return fSelectedAttributes;
	}

	public void setSelectedAttributes(ArrayList<DexiAttribute> value)
	{
		fSelectedAttributes = value;
	}

	public SetOfInt getSelectedAlternatives()
	{
		return fSelectedAlternatives;
	}

	public void setSelectedAlternatives(SetOfInt value)
	{
		fSelectedAlternatives = value;
	}

	/**
	 * Every attribute is selected when there is no attribute selection.
	 */
	public boolean IsSelected(DexiAttribute aAtt)
	{
		boolean Result = false;
		Result = fSelectedAttributes == null || fSelectedAttributes.contains(aAtt);
		return Result;
	}

	/**
	 * An alternative is inserted at aAlt; the new one is not selected.
	 */
	public void AddAlternative(int aAlt)
	{
		Remap(lAlt -> Utils.InsertIndex(lAlt, aAlt));
	}

	/**
	 * The alternative at aAlt is deleted; if it was selected it drops out of the selection.
	 */
	public void DeleteAlternative(int aAlt)
	{
		Remap(lAlt -> lAlt == aAlt ? -1 : Utils.DeleteIndex(lAlt, aAlt));
	}

	/**
	 * The alternative at aFrom is moved so that it ends at aTo (as Utils.MoveIndex).
	 */
	public void MoveAlternative(int aFrom, int aTo)
	{
		Remap(lAlt -> Utils.MoveIndex(lAlt, aFrom, aTo));
	}

	// Not through MoveAlternative: a subclass that overrides it would then remap its own indices
	// twice for MoveAlternativePrev/Next.
	public void MoveAlternativePrev(int aAlt)
	{
		Remap(lAlt -> Utils.MoveIndex(lAlt, aAlt, aAlt - 1));
	}

	public void MoveAlternativeNext(int aAlt)
	{
		Remap(lAlt -> Utils.MoveIndex(lAlt, aAlt, aAlt + 1));
	}

	public void ExchangeAlternatives(int aIdx1, int aIdx2)
	{
		Remap(lAlt -> Utils.ExchangeIndex(lAlt, aIdx1, aIdx2));
	}

	/**
	 * Maps each selected alternative's index through aMap; -1 drops it. No selection stays none.
	 */
	void Remap(IntUnaryOperator aMap)
	{
		if (fSelectedAlternatives == null) return;
		SetOfInt lSel = new SetOfInt();
		for (int lAlt : fSelectedAlternatives.getInts())
		{
			int lNew = aMap.applyAsInt(lAlt);
			if (lNew >= 0)
				lSel.Include(lNew);
		}
		fSelectedAlternatives = lSel;
	}

	/**
	 * The selected attributes.
	 */
	public void CollectUndoableObjects(ArrayList<IUndoable> aList)
	{
		if (fSelectedAttributes == null) return;
		for (DexiAttribute lAtt : fSelectedAttributes)
			UndoUtils.Include(aList, lAtt);
	}
}
