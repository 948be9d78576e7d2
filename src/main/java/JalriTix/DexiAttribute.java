package JalriTix;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Attribute of a model: a node of the attribute tree with its inputs, scale, function, and one
 * value per alternative of the model (index = alternative index). A basic attribute (no inputs)
 * may be linked to another attribute, whose value it then takes in evaluation.
 */
public class DexiAttribute extends DexiObject
{
	String fID;
	DexiAttribute fParent;
	ArrayList<DexiAttribute> fInputs = new ArrayList<DexiAttribute>();
	DexiAttribute fLink;
	DexiScale fScale;
	DexiFunction fFunct;
	ArrayList<DexiValue> fAltValues = new ArrayList<DexiValue>();

	/**
	 * The ID starts equal to the name.
	 */
	public DexiAttribute(String aName, String aDescription)
	{
		super(aName, aDescription);
		fID = aName;
	}

	public String getID()
	{
		return fID;
	}

	public void setID(String aID)
	{
		fID = aID;
	}

	public DexiAttribute getParent()
	{
		return fParent;
	}

	public int getInpCount()
	{
		return fInputs.size();
	}

	public DexiAttribute getInputs(int aIdx)
	{
		return fInputs.get(aIdx);
	}

	/**
	 * Appends aInp as the last input and makes this attribute its parent.
	 */
	public void AddInput(DexiAttribute aInp)
	{
		fInputs.add(aInp);
		aInp.fParent = this;
	}

	/**
	 * Index of aInp among the inputs; -1 if it is none of them.
	 */
	public int InpIndex(DexiAttribute aInp)
	{
		return fInputs.indexOf(aInp);
	}

	public boolean getIsBasic()
	{
		return getInpCount() == 0;
	}

	public boolean getIsAggregate()
	{
		return getInpCount() > 0;
	}

	public DexiAttribute getLink()
	{
		return fLink;
	}

	public void setLink(DexiAttribute aLink)
	{
		fLink = aLink;
	}

	public DexiScale getScale()
	{
		return fScale;
	}

	public void setScale(DexiScale aScale)
	{
		fScale = aScale;
	}

	/**
	 * A continuous scale only suits a basic attribute; any other scale, or none, suits all.
	 */
	public boolean CanSetScale(DexiScale aScale)
	{
		boolean Result = false;
		Result = getIsBasic() || !DexiScale.MetaClass.Instance.ScaleIsContinuous(aScale);
		return Result;
	}

	public DexiFunction getFunct()
	{
		return fFunct;
	}

	public void setFunct(DexiFunction aFunct)
	{
		fFunct = aFunct;
	}

	//***************************************************************************
	// Values of alternatives
	//***************************************************************************

	/**
	 * Null when the attribute holds no value at aIdx (as the model root, which holds none).
	 */
	public DexiValue getAltValue(int aIdx)
	{
		DexiValue Result = null;
		Result = (aIdx >= 0 && aIdx < fAltValues.size()) ? fAltValues.get(aIdx) : null;
		return Result;
	}

	public void setAltValue(int aIdx, DexiValue aValue)
	{
		fAltValues.set(aIdx, aValue);
	}

	/**
	 * Appends null values until there are aCount, as an attribute added after the model's
	 * alternatives has fewer.
	 */
	void FitAltValues(int aCount)
	{
		while (fAltValues.size() < aCount)
			fAltValues.add(null);
	}

	public void AddAltValue(DexiValue aValue)
	{
		fAltValues.add(aValue);
	}

	public void InsertAltValue(int aIdx, DexiValue aValue)
	{
		fAltValues.add(aIdx, aValue);
	}

	public void DeleteAltValue(int aIdx)
	{
		fAltValues.remove(aIdx);
	}

	/**
	 * The value taken out at aFrom ends at aTo (as TorvaRa.Utils.MoveIndex).
	 */
	public void MoveAltValue(int aFrom, int aTo)
	{
		fAltValues.add(aTo, fAltValues.remove(aFrom));
	}

	public void MoveAltValuePrev(int aIdx)
	{
		ExchangeAltValues(aIdx, aIdx - 1);
	}

	public void MoveAltValueNext(int aIdx)
	{
		ExchangeAltValues(aIdx, aIdx + 1);
	}

	public void ExchangeAltValues(int aIdx1, int aIdx2)
	{
		Collections.swap(fAltValues, aIdx1, aIdx2);
	}

	/**
	 * Tree prefix in RptTree pattern characters: per ancestor below the model root (the
	 * attribute without parent) TreeThru if it has later siblings, else TreeNone; then TreeLink
	 * if this attribute has later siblings, else TreeLast. The model root gives "".
	 */
	public String TreeIndent()
	{
		String Result = "";
		if (fParent == null)
			return Result;
		Result = Character.toString(HasNextSibling() ? TorvaRa.RptTree.TreeLink : TorvaRa.RptTree.TreeLast);
		for (DexiAttribute lAtt = fParent; lAtt.getParent() != null; lAtt = lAtt.getParent())
			Result = (lAtt.HasNextSibling() ? TorvaRa.RptTree.TreeThru : TorvaRa.RptTree.TreeNone) + Result;
		return Result;
	}

	boolean HasNextSibling()
	{
		return fParent != null && fParent.InpIndex(this) < fParent.getInpCount() - 1;
	}
}
