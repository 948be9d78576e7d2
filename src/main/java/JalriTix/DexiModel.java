package JalriTix;

import RemObjects.Elements.RTL.Environment;
import RemObjects.Elements.RTL.File;

import TorvaRa.Distribution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * A decision model: a tree of attributes under a virtual root, whose inputs are the model's top
 * attributes, and alternatives, held as one value per alternative in each attribute and a list of
 * alternative names. The walks over the tree start at the root's inputs (the root holds no
 * values) and are done by closure classes named after the method that uses them, such as
 * SetAlternativeClosure.
 */
public class DexiModel extends DexiObject
{
	DexiAttribute fRoot;
	DexiSettings fSettings;
	String fFileName;
	DexiList<DexiObject> fAltNames;

	public DexiModel(String aName, String aDescription)
	{
		super(aName, aDescription);
		fRoot = new DexiAttribute("Root", "");
		fSettings = new DexiSettings();
		fFileName = "";
		fAltNames = new DexiList<DexiObject>();
	}

	/**
	 * The virtual root; add the top attributes with getRoot().AddInput.
	 */
	public DexiAttribute getRoot()
	{
		return fRoot;
	}

	public DexiSettings getSettings()
	{
		return fSettings;
	}

	/**
	 * Name of the file the model comes from; "" for a model made in code.
	 */
	public String getFileName()
	{
		return fFileName;
	}

	//***************************************************************************
	// Alternatives
	//***************************************************************************

	/**
	 * Name and description of each alternative.
	 */
	public DexiList<DexiObject> getAltNames()
	{
		return fAltNames;
	}

	public int getAltCount()
	{
		return fAltNames.size();
	}

	/**
	 * A view of alternative aIdx: its values are read from and written to the attributes.
	 */
	public DexiModelAlternative getAlternative(int aIdx)
	{
		return new DexiModelAlternative(this, aIdx);
	}

	/**
	 * Replaces alternative aIdx (name, description and values) with aAlt.
	 */
	public void setAlternative(int aIdx, IDexiAlternative aAlt)
	{
		FitAltValues();
		SetAlternativeClosure lClosure = new SetAlternativeClosure();
		lClosure.aIdx = aIdx;
		lClosure.aAlt = aAlt;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.SetAltVal(fRoot.getInputs(i));
		fAltNames.get(aIdx).setName(aAlt.getName());
		fAltNames.get(aIdx).setDescription(aAlt.getDescription());
	}

	/**
	 * Appends aAlt as the last alternative; returns its index.
	 */
	public int AddAlternative(IDexiAlternative aAlt)
	{
		int Result = 0;
		FitAltValues();
		AddAlternativeClosure lClosure = new AddAlternativeClosure();
		lClosure.aAlt = aAlt;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.AddAltVal(fRoot.getInputs(i));
		fAltNames.add(new DexiObject(aAlt.getName(), aAlt.getDescription()));
		Result = fAltNames.size() - 1;
		return Result;
	}

	/**
	 * Inserts aAlt at aIdx; the alternatives from aIdx on move up by one.
	 */
	public void InsertAlternative(int aIdx, IDexiAlternative aAlt)
	{
		FitAltValues();
		InsertAlternativeClosure lClosure = new InsertAlternativeClosure();
		lClosure.aIdx = aIdx;
		lClosure.aAlt = aAlt;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.InsAltVal(fRoot.getInputs(i));
		fAltNames.add(aIdx, new DexiObject(aAlt.getName(), aAlt.getDescription()));
	}

	public void DeleteAlternative(int aIdx)
	{
		FitAltValues();
		DeleteAlternativeClosure lClosure = new DeleteAlternativeClosure();
		lClosure.aIdx = aIdx;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.DelAltVal(fRoot.getInputs(i));
		fAltNames.remove(aIdx);
	}

	/**
	 * The alternative taken out at aFrom ends at aTo (as TorvaRa.Utils.MoveIndex).
	 */
	public void MoveAlternative(int aFrom, int aTo)
	{
		FitAltValues();
		MoveAlternativeClosure lClosure = new MoveAlternativeClosure();
		lClosure.aFrom = aFrom;
		lClosure.aTo = aTo;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.MoveAltVal(fRoot.getInputs(i));
		fAltNames.add(aTo, fAltNames.remove(aFrom));
	}

	/**
	 * Moves alternative aIdx one place up, to aIdx - 1.
	 */
	public void MoveAlternativePrev(int aIdx)
	{
		FitAltValues();
		MoveAlternativePrevClosure lClosure = new MoveAlternativePrevClosure();
		lClosure.aIdx = aIdx;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.MoveAltValPrev(fRoot.getInputs(i));
		Collections.swap(fAltNames, aIdx, aIdx - 1);
	}

	/**
	 * Moves alternative aIdx one place down, to aIdx + 1.
	 */
	public void MoveAlternativeNext(int aIdx)
	{
		FitAltValues();
		MoveAlternativeNextClosure lClosure = new MoveAlternativeNextClosure();
		lClosure.aIdx = aIdx;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.MoveAltValNext(fRoot.getInputs(i));
		Collections.swap(fAltNames, aIdx, aIdx + 1);
	}

	public void ExchangeAlternatives(int aIdx1, int aIdx2)
	{
		FitAltValues();
		ExchangeAlternativesClosure lClosure = new ExchangeAlternativesClosure();
		lClosure.aIdx1 = aIdx1;
		lClosure.aIdx2 = aIdx2;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.ExcAltVal(fRoot.getInputs(i));
		Collections.swap(fAltNames, aIdx1, aIdx2);
	}

	//***************************************************************************
	// Evaluation
	//***************************************************************************

	/**
	 * Evaluates every alternative: each aggregate attribute gets its function's value for its
	 * inputs' values (an aggregate attribute without function gets an undefined value), each
	 * linked attribute a copy of its link's value; basic attributes keep theirs.
	 */
	public void Evaluate()
	{
		for (int lAlt = 0; lAlt < getAltCount(); lAlt++)
			Evaluate(getAlternative(lAlt));
	}

	/**
	 * Evaluates aAlt in place.
	 */
	void Evaluate(IDexiAlternative aAlt)
	{
		HashSet<DexiAttribute> lDone = new HashSet<DexiAttribute>();
		for (int i = 0; i < fRoot.getInpCount(); i++)
			EvaluateAttribute(aAlt, fRoot.getInputs(i), lDone);
	}

	/**
	 * Evaluates aAtt once per alternative (aDone), its inputs and link first; returns its value.
	 */
	DexiValue EvaluateAttribute(IDexiAlternative aAlt, DexiAttribute aAtt, HashSet<DexiAttribute> aDone)
	{
		if (aDone.add(aAtt))
		{
			if (aAtt.getLink() != null)
				aAlt.setValue(aAtt, DexiValue.CopyValue(EvaluateAttribute(aAlt, aAtt.getLink(), aDone)));
			else if (aAtt.getIsAggregate())
			{
				DexiValue[] lArgs = new DexiValue[aAtt.getInpCount()];
				for (int i = 0; i < lArgs.length; i++)
					lArgs[i] = EvaluateAttribute(aAlt, aAtt.getInputs(i), aDone);
				aAlt.setValue(aAtt, aAtt.getFunct() == null ? new DexiUndefinedValue() : aAtt.getFunct().Evaluate(lArgs));
			}
		}
		return aAlt.getValue(aAtt);
	}

	/**
	 * For each basic attribute with a discrete scale in the subtree of aRoot (aRoot included),
	 * the value that aRoot gets when that attribute alone of alternative aAlt moves by aDiff steps
	 * on its scale (an interval, set or distribution moves as a whole), in an alternative named
	 * as aAlt. An attribute gets no value (null) where its value is undefined or the move would
	 * leave its scale. Each move is evaluated on a copy of aAlt, so linked attributes follow the
	 * moved attribute, and a moved linked attribute takes its link's value again; the model's
	 * alternatives do not change.
	 */
	public IDexiAlternative PlusMinus(int aAlt, int aDiff, DexiAttribute aRoot)
	{
		DexiAlternative Result = null;
		DexiModelAlternative lAlt = getAlternative(aAlt);
		Result = new DexiAlternative(lAlt.getName(), lAlt.getDescription());
		PlusMinusAttribute(Result, lAlt, aDiff, aRoot, aRoot);
		return Result;
	}

	void PlusMinusAttribute(DexiAlternative aResult, DexiModelAlternative aAlt, int aDiff, DexiAttribute aRoot, DexiAttribute aAtt)
	{
		if (aAtt.getIsBasic() && aAtt.getScale() instanceof DexiDiscreteScale)
		{
			DexiValue lValue = aAlt.getValue(aAtt);
			if (DexiValue.ValueIsDefined(lValue) && lValue.getLowInt() + aDiff >= 0 && lValue.getHighInt() + aDiff < aAtt.getScale().getCount())
			{
				DexiAlternative lCopy = aAlt.Copy();
				lCopy.setValue(aAtt, MovedValue(lValue, aDiff));
				Evaluate(lCopy);
				aResult.setValue(aAtt, lCopy.getValue(aRoot));
			}
		}
		for (int i = 0; i < aAtt.getInpCount(); i++)
			PlusMinusAttribute(aResult, aAlt, aDiff, aRoot, aAtt.getInputs(i));
	}

	/**
	 * A new value: aValue with each member moved by aDiff.
	 */
	static DexiValue MovedValue(DexiValue aValue, int aDiff)
	{
		DexiValue Result = null;
		if (aValue.getIsDistribution())
		{
			Distribution lDistr = aValue.getAsDistribution();
			Result = new DexiDistribution(lDistr.Base + aDiff, lDistr.Distr);
		}
		else
		{
			int[] lSet = aValue.getAsIntSet();
			for (int i = 0; i < lSet.length; i++)
				lSet[i] += aDiff;
			Result = DexiValue.SimplifyValue(new DexiIntSet(lSet));
		}
		return Result;
	}

	//***************************************************************************
	// Statistics and scales
	//***************************************************************************

	/**
	 * Counts of the attributes below the root; Depth is the number of levels (top attributes are
	 * level 1), Width the average number of inputs of aggregate attributes.
	 */
	public DexiModelStatistics Statistics()
	{
		DexiModelStatistics Result = null;
		StatisticsClosure lClosure = new StatisticsClosure();
		lClosure.lResult = new DexiModelStatistics();
		lClosure.lDepth = 0;
		lClosure.lWidth = 0;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.CountAttributes(fRoot.getInputs(i), 1);
		Result = lClosure.lResult;
		Result.Depth = lClosure.lDepth;
		Result.Width = Result.AggregateAttributes == 0 ? 0 : lClosure.lWidth / Result.AggregateAttributes;
		Result.Alternatives = getAltCount();
		return Result;
	}

	/**
	 * Scale strings of the model's scales (those compatible with aCompScale, all if it is null),
	 * each string once, with the first scale that has it.
	 */
	public DexiStrings<DexiScale> GetScaleStrings(DexiScale aCompScale)
	{
		DexiStrings<DexiScale> Result = null;
		GetScaleStringsClosure lClosure = new GetScaleStringsClosure();
		lClosure.aCompScale = aCompScale;
		lClosure.lResult = new DexiStrings<DexiScale>();
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.AddScale(fRoot.getInputs(i));
		Result = lClosure.lResult;
		return Result;
	}

	/**
	 * One entry per different scale (by EqualTo), named after the first attribute that has it.
	 */
	public DexiStrings<DexiScale> GetDifferentScales()
	{
		DexiStrings<DexiScale> Result = null;
		GetDifferentScalesClosure lClosure = new GetDifferentScalesClosure();
		lClosure.lResult = new DexiStrings<DexiScale>();
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.AddScale(fRoot.getInputs(i));
		Result = lClosure.lResult;
		return Result;
	}

	/**
	 * The different scales of the model (in tree order) that aAtt can take.
	 */
	public DexiScaleList GetScalesFor(DexiAttribute aAtt)
	{
		DexiScaleList Result = null;
		GetScalesForClosure lClosure = new GetScalesForClosure();
		lClosure.aAtt = aAtt;
		lClosure.lResult = new DexiScaleList();
		for (DexiAttribute lAtt : Attributes())
			lClosure.TryAddScale(lAtt.getScale());
		Result = lClosure.lResult;
		return Result;
	}

	//***************************************************************************
	// Finding attributes
	//***************************************************************************

	/**
	 * The attribute named aName; aIdx 0 gives the first in tree order, 1 the second, ...; null if
	 * there is none.
	 */
	public DexiAttribute AttributeByName(String aName, int aIdx)
	{
		DexiAttribute Result = null;
		AttributeByNameClosure lClosure = new AttributeByNameClosure();
		lClosure.aName = aName;
		lClosure.aIdx = aIdx;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.Find(fRoot.getInputs(i));
		Result = lClosure.lResult;
		return Result;
	}

	public DexiAttribute AttributeByID(String aID)
	{
		DexiAttribute Result = null;
		AttributeByIDClosure lClosure = new AttributeByIDClosure();
		lClosure.aID = aID;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.Find(fRoot.getInputs(i));
		Result = lClosure.lResult;
		return Result;
	}

	/**
	 * The attribute that an attribute named aName should link to: among the unlinked attributes
	 * of that name, the only aggregate one; with none, the first basic one (the last if aLast);
	 * with several aggregate ones, null.
	 */
	public DexiAttribute LinkAttributeByName(String aName, boolean aLast)
	{
		DexiAttribute Result = null;
		LinkAttributeByNameClosure lClosure = new LinkAttributeByNameClosure();
		lClosure.aName = aName;
		lClosure.aLast = aLast;
		lClosure.lAggCount = 0;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.Find(fRoot.getInputs(i));
		Result = lClosure.lAggCount == 1 ? lClosure.lAgg : lClosure.lAggCount == 0 ? lClosure.lBas : null;
		return Result;
	}

	/**
	 * The last unlinked basic attribute named aName; if there is none, the last other attribute
	 * of that name; null if there is none at all.
	 */
	public DexiAttribute InputAttributeByName(String aName)
	{
		DexiAttribute Result = null;
		InputAttributeByNameClosure lClosure = new InputAttributeByNameClosure();
		lClosure.aName = aName;
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.Find(fRoot.getInputs(i));
		Result = lClosure.lBas != null ? lClosure.lBas : lClosure.lAgg;
		return Result;
	}

	//***************************************************************************
	// Structure
	//***************************************************************************

	/**
	 * Problems of the attribute tree (null, repeated or misplaced attributes, continuous scales
	 * on aggregate attributes), each with its attribute; empty for a sound model.
	 */
	public DexiObjectStrings CheckModelStructure()
	{
		DexiObjectStrings Result = null;
		CheckModelStructureClosure lClosure = new CheckModelStructureClosure();
		lClosure.Model = this;
		lClosure.lErrors = new DexiObjectStrings();
		lClosure.lVisited = new DexiList<DexiObject>();
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.CheckAttribute(fRoot.getInputs(i), fRoot);
		Result = lClosure.lErrors;
		return Result;
	}

	/**
	 * Makes the attributes' IDs unique, compared case-sensitively or not: in tree order, an ID
	 * already taken gets the first free suffix "_2", "_3", ... (a null ID counts as "").
	 */
	public void MakeUniqueAttributeIDs(boolean aCaseSensitive)
	{
		MakeUniqueAttributeIDsClosure lClosure = new MakeUniqueAttributeIDsClosure();
		lClosure.aCaseSensitive = aCaseSensitive;
		HashSet<String> lKeys = new HashSet<String>();
		for (DexiAttribute lAtt : Attributes())
		{
			String lID = lAtt.getID() == null ? "" : lAtt.getID();
			String lNewID = lID;
			for (int n = 2; lKeys.contains(lClosure.MakeIdKey(lNewID)); n++)
				lNewID = lID + "_" + n;
			lKeys.add(lClosure.MakeIdKey(lNewID));
			lAtt.setID(lNewID);
		}
	}

	/**
	 * Gives every attribute a value (null) for each alternative, so that all value lists move
	 * together in an alternative edit.
	 */
	void FitAltValues()
	{
		for (DexiAttribute lAtt : Attributes())
			lAtt.FitAltValues(getAltCount());
	}

	/**
	 * The attributes below the root in tree order (parent before inputs).
	 */
	ArrayList<DexiAttribute> Attributes()
	{
		ArrayList<DexiAttribute> Result = new ArrayList<DexiAttribute>();
		AddAttributes(Result, fRoot);
		Result.remove(0);
		return Result;
	}

	void AddAttributes(ArrayList<DexiAttribute> aList, DexiAttribute aAtt)
	{
		aList.add(aAtt);
		for (int i = 0; i < aAtt.getInpCount(); i++)
			AddAttributes(aList, aAtt.getInputs(i));
	}

	//***************************************************************************
	// Export
	//***************************************************************************

	/**
	 * One line per attribute in tree order: name indented by one space per level, tab, '*'
	 * (aggregate), '>' (linked) or ':' (basic), tab, scale string, tab, description.
	 */
	public void SaveTreeToTabFile(String aFileName)
	{
		SaveTreeToTabFileClosure lClosure = new SaveTreeToTabFileClosure();
		lClosure.aList = new ArrayList<String>();
		for (int i = 0; i < fRoot.getInpCount(); i++)
			lClosure.TabAtt(fRoot.getInputs(i), 0);
		File.WriteLines(aFileName, lClosure.aList, null);
	}

	/**
	 * A directed GML graph: a node per attribute (id = its ID, label = its name), then an edge
	 * from each aggregate attribute to each of its inputs. IDs should be unique
	 * (MakeUniqueAttributeIDs).
	 */
	public void SaveToGMLFile(String aFileName)
	{
		SaveToGMLFileClosure lClosure = new SaveToGMLFileClosure();
		lClosure.sb = new StringBuilder();
		StringBuilder sb = lClosure.sb;
		String lBreak = Environment.getLineBreak();
		ArrayList<DexiAttribute> lAtts = Attributes();
		sb.append("graph [").append(lBreak);
		sb.append("directed 1").append(lBreak);
		for (DexiAttribute lAtt : lAtts)
		{
			sb.append("node [").append(lBreak);
			sb.append(String.format(" id \"%s\"", lAtt.getID())).append(lBreak);
			sb.append(String.format(" label \"%s\"", lAtt.getName())).append(lBreak);
			sb.append("]").append(lBreak);
		}
		for (DexiAttribute lAtt : lAtts)
			for (int i = 0; i < lAtt.getInpCount(); i++)
				lClosure.WriteEdgeTo(lAtt, lAtt.getInputs(i));
		sb.append("]").append(lBreak);
		File.WriteText(aFileName, sb.toString(), null);
	}
}
