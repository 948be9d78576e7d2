/*
 * Holds the options for building a report over a model: the root attribute, a single alternative
 * index, column selections, decimal places, which attribute and function details to show, weight
 * kinds, and step and count limits. The first constructor seeds most options from the model's
 * settings and sets the rest to literal defaults, while the copy constructor duplicates another
 * instance field by field. Alternative edits go to the inherited selection logic first, then the
 * same index shift is applied to the single alternative, which uses -1 for none. Setters store
 * values without any checks.
 */
package JalriTix;

import TorvaRa.IUndoable;
import TorvaRa.SetOfInt;
import TorvaRa.UndoUtils;
import TorvaRa.Utils;

import RemObjects.Elements.RTL.List;

import java.util.ArrayList;

/**
 * Both constructors set the inherited fSelectedAttributes and fSelectedAlternatives fields of
 * DexiSelection.
 */
public class DexiReportParameters extends DexiSelection 
{
	
	/**
	 * Not null after either constructor, but setModel accepts any value.
	 */
	DexiModel fModel;
	
	/**
	 * Root attribute of the report, also registered for undo in CollectUndoableObjects.
	 */
	DexiAttribute fRoot;
	
	/**
	 * Index of one alternative, or -1 when none; the alternative edit overrides shift it and leave
	 * negative values alone.
	 */
	int fAlternative;
	
	/**
	 * Starts null in the first constructor and changes only through setFunct or the copy
	 * constructor.
	 */
	DexiFunction fFunct;
	
	/**
	 * The first constructor and setColumns keep the caller's array reference and getColumns hands
	 * that reference out, while the copy constructor builds it with Utils.CopyIntArray.
	 */
	int[] fColumns;

	// All alternatives of the model when no alternatives are selected
	public int[] getSelectedColumns() 
	{
		int[] Result = null;
		// A null alternative set triggers the fallback, built from the model's getAltCount at each
		// call so it follows added or deleted alternatives; otherwise the selected set's ints are
		// returned.
		Result = (fSelectedAlternatives == null) ? Utils.RangeArray(getModel().getAltCount(), 0, 1) : fSelectedAlternatives.getInts();
		return Result;
	}	
	
	/**
	 * The decimal counts are read from the model's settings only at construction, so later
	 * settings edits do not reach an existing instance.
	 */
	int fWeiDecimals;
	
	int fMemDecimals;
	
	int fDefDetDecimals;
	
	int fFltDecimals;
	
	boolean fAttName;
	
	boolean fAttDescription;
	
	boolean fAttScale;
	
	boolean fAttFunction;	
	
	boolean fFncShowWeights;
	
	boolean fFncShowNumbers;
	
	boolean fFncEnteredOnly;
	
	boolean fFncStatus;	
	
	/**
	 * Holds DexiRptFunctionRepresentation.Elementary (0) or Complex (1) as a plain int.
	 */
	int fRepresentation;	
	
	boolean fWeightsLocal;
	
	boolean fWeightsGlobal;
	
	boolean fWeightsLocalNormalized;
	
	boolean fWeightsGlobalNormalized;	
	
	int fMaxColumns;	
	
	int fEvalTrim;

	boolean fUseNormalizedWeights;	
	
	/**
	 * This field and the ones through fMakeTitle are not read from settings; the first constructor
	 * gives them fixed defaults.
	 */
	int fMinusSteps;
	
	int fPlusSteps;	
	
	boolean fImprove;
	
	boolean fUnidirectional;
	
	int fMaxSteps;
	
	int fMaxGenerate;
	
	int fMaxShow;	
	
	boolean fMakeTitle;	
	
	
	
	public DexiReportParameters(DexiModel aModel, DexiAttribute aRoot, int aAlternative, int[] aColumns) 
	{
		super();
		// An explicit throw, so the check runs even when Java assertions are disabled.
		if (aModel == null) throw new AssertionError("(aModel <> nil)");
		
		fModel = aModel;
		
		fRoot = aRoot;
		
		fFunct = null;
		
		fAlternative = aAlternative;
		
	 	fColumns = aColumns;
		
		// Null selections mean nothing is selected, which getSelectedColumns turns into every
		// alternative.
		fSelectedAttributes = null;
		
		fSelectedAlternatives = null;
		
		// Each setting is copied into its own field here, so the instance keeps these values after
		// the settings change.
		fWeiDecimals = fModel.getSettings().getWeiDecimals();
	 	fMemDecimals = fModel.getSettings().getMemDecimals();
		fDefDetDecimals = fModel.getSettings().getDefDetDecimals();
		fFltDecimals = fModel.getSettings().getFltDecimals();
		
		fAttName = true;		
		fAttDescription = true;
	    fAttScale = true;
	    fAttFunction = true;
		
	    fFncShowWeights = getModel().getSettings().getFncShowWeights();	
	    fFncShowNumbers = getModel().getSettings().getFncShowNumbers();		
	    fFncEnteredOnly = getModel().getSettings().getFncEnteredOnly();
		fFncStatus = getModel().getSettings().getFncStatus();
		
	 	// Maps the settings flag to a constant: true gives Complex (1), false gives Elementary
	 	// (0).
	 	fRepresentation = fModel.getSettings().getFncComplex() ? DexiRptFunctionRepresentation.Complex : DexiRptFunctionRepresentation.Elementary;
		
 		fWeightsLocal = getModel().getSettings().getWeightsLocal();		
		fWeightsGlobal = getModel().getSettings().getWeightsGlobal();		
		fWeightsLocalNormalized = getModel().getSettings().getWeightsLocalNormalized();		
		fWeightsGlobalNormalized = getModel().getSettings().getWeightsGlobalNormalized();
		
		fMaxColumns = fModel.getSettings().getMaxColumns();
		fEvalTrim = fModel.getSettings().getEvalTrim();
		fUseNormalizedWeights = getModel().getSettings().getFncNormalizedWeights();
		
 		// Fixed defaults: one minus step, one plus step, improve and unidirectional on, at most 1
 		// step, 500 generated and 10 shown.
 		fMinusSteps = 1;		
		fPlusSteps = 1;
		fImprove = true;
		fUnidirectional = true;
		fMaxSteps = 1;
		fMaxGenerate = 500;
		fMaxShow = 10;
		fMakeTitle = true;
	}
	
	
	public DexiReportParameters(DexiReportParameters aParameters) 
	{
		super();
		// Explicit throw, so it runs even when Java assertions are disabled.
		if (aParameters == null) throw new AssertionError("(aParameters <> nil)");
		
		// Model, root and function are shared by reference with the source, not duplicated.
		fModel = aParameters.getModel();
		
		fRoot = aParameters.getRoot();
		
		fFunct = aParameters.getFunct();
		
		fAlternative = aParameters.getAlternative();
		
 		// Each selection goes into a new container object instead of sharing the source's, and a
 		// null selection stays null.
 		fSelectedAttributes = (aParameters.getSelectedAttributes() == null) ? null : (ArrayList)List.$New(aParameters.getSelectedAttributes());
		
		fSelectedAlternatives = (aParameters.getSelectedAlternatives() == null) ? null : new SetOfInt(aParameters.getSelectedAlternatives());
		
		// Unlike the first constructor, which keeps the caller's array, this builds the columns
		// with Utils.CopyIntArray.
		fColumns = Utils.CopyIntArray(aParameters.getColumns(), 0, -1);
		
		fWeiDecimals = aParameters.getWeiDecimals();
		
		fMemDecimals = aParameters.getMemDecimals();
		
		fDefDetDecimals = aParameters.getDefDetDecimals();
		
		fFltDecimals = aParameters.getFltDecimals();
		
		fAttName = aParameters.getAttName();
		
		fAttDescription = aParameters.getAttDescription();
		
		fAttScale = aParameters.getAttScale();
		
		fAttFunction = aParameters.getAttFunction();
		
		fFncShowWeights = aParameters.getFncShowWeights();
		
		fFncShowNumbers = aParameters.getFncShowNumbers();
		
		fFncEnteredOnly = aParameters.getFncEnteredOnly();

		fFncStatus = aParameters.getFncStatus();

		fRepresentation = aParameters.getRepresentation();									
		
		fWeightsLocal = aParameters.getWeightsLocal();
		
		fWeightsGlobal = aParameters.getWeightsGlobal();
		
		fWeightsLocalNormalized = aParameters.getWeightsLocalNormalized();
		
		fWeightsGlobalNormalized = aParameters.getWeightsGlobalNormalized();
		
		fMaxColumns = aParameters.getMaxColumns();
		
		fEvalTrim = aParameters.getEvalTrim();
		
		fUseNormalizedWeights = aParameters.getUseNormalizedWeights();
		
		fMinusSteps = aParameters.getMinusSteps();
		
		fPlusSteps = aParameters.getPlusSteps();
		
		fImprove = aParameters.getImprove();
		
		fUnidirectional = aParameters.getUnidirectional();
		
		fMaxSteps = aParameters.getMaxSteps();
		
		fMaxGenerate = aParameters.getMaxGenerate();
		
		fMaxShow = aParameters.getMaxShow();
		
		fMakeTitle = aParameters.getMakeTitle();
	}
	
	
	@Override
	public void CollectUndoableObjects(ArrayList<IUndoable> aList) 
	{
		super.CollectUndoableObjects(aList);
		// Adds the root alongside whatever the inherited selection registers.
		UndoUtils.Include(aList, fRoot);
	}
	
 
	@Override
	public void AddAlternative(int aAlt) {
		super.AddAlternative(aAlt);
		// The superclass runs first so the selection sets shift, then the single index shifts the
		// same way; -1 stays -1.
		if (fAlternative >= 0) fAlternative = Utils.InsertIndex(fAlternative, aAlt);
	}

	
	@Override
	public void DeleteAlternative(int aAlt) {
		super.DeleteAlternative(aAlt);
		// Deleting the selected alternative itself clears it, so fAlternative 2 with aAlt 2 gives
		// -1; any other deletion goes through Utils.DeleteIndex.
		if (fAlternative >= 0) fAlternative = fAlternative == aAlt ? -1 : Utils.DeleteIndex(fAlternative, aAlt);
	}

	
	@Override
	public void MoveAlternative(int aFrom, int aTo) {
		super.MoveAlternative(aFrom, aTo);
		// Same order as the other edits: inherited selections first, then the single index through
		// Utils.MoveIndex.
		if (fAlternative >= 0) fAlternative = Utils.MoveIndex(fAlternative, aFrom, aTo);
	}

	
	@Override
	public void MoveAlternativePrev(int aAlt) {
		super.MoveAlternativePrev(aAlt);
		// Treated as a move to the previous position, so moving alternative 3 calls
		// MoveIndex(fAlternative, 3, 2).
		if (fAlternative >= 0) fAlternative = Utils.MoveIndex(fAlternative, aAlt, aAlt - 1);
	}


	@Override
	public void MoveAlternativeNext(int aAlt) {
		super.MoveAlternativeNext(aAlt);
		// Treated as a move to the next position, so moving alternative 3 calls
		// MoveIndex(fAlternative, 3, 4).
		if (fAlternative >= 0) fAlternative = Utils.MoveIndex(fAlternative, aAlt, aAlt + 1);
	}

	
	@Override
	public void ExchangeAlternatives(int aIdx1, int aIdx2) {
		super.ExchangeAlternatives(aIdx1, aIdx2);
		// A negative index is left as -1, so no selection survives the exchange.
		if (fAlternative >= 0) fAlternative = Utils.ExchangeIndex(fAlternative, aIdx1, aIdx2);
	}
	

	public DexiModel getModel() {
		return fModel;
	}

	
	public void setModel(DexiModel value) {
		fModel = value;
	}

	
	public DexiAttribute getRoot() {
		return fRoot;
	}

	
	public void setRoot(DexiAttribute value) {
		fRoot = value;
	}

	
	public DexiFunction getFunct() {
		return fFunct;
	}

	
	public void setFunct(DexiFunction value) {
		fFunct = value;
	}

	
	public int getAlternative() {
		return fAlternative;
	}

	
	/**
	 * No range check, so callers must pass a valid index or -1.
	 */
	public void setAlternative(int value) {
		fAlternative = value;
	}

	
	public int[] getColumns() {
		return fColumns;
	}

	
	public void setColumns(int[] value) {
		fColumns = value;
	}
						

	public int getWeiDecimals() {
		return fWeiDecimals;
	}

	
	public void setWeiDecimals(int value) {
		fWeiDecimals = value;
	}

	
	public int getMemDecimals() {
		return fMemDecimals;
	}

	
	public void setMemDecimals(int value) {
		fMemDecimals = value;
	}

	
	public int getDefDetDecimals() {
		return fDefDetDecimals;
	}

	
	public void setDefDetDecimals(int value) {
		fDefDetDecimals = value;
	}

	
	public int getFltDecimals() {
		return fFltDecimals;
	}

	
	public void setFltDecimals(int value) {
		fFltDecimals = value;
	}

	
	public boolean getAttName() {
		return fAttName;
	}

	
	public void setAttName(boolean value) {
		fAttName = value;
	}

	
	public boolean getAttDescription() {
		return fAttDescription;
	}

	
	public void setAttDescription(boolean value) {
		fAttDescription = value;
	}

	
	public boolean getAttScale() {
		return fAttScale;
	}
	

	public void setAttScale(boolean value) {
		fAttScale = value;
	}

	
	public boolean getAttFunction() {
		return fAttFunction;
	}

	
	public void setAttFunction(boolean value) {
		fAttFunction = value;
	}

	
	public boolean getFncShowWeights() {
		return fFncShowWeights;
	}

	
	public void setFncShowWeights(boolean value) {
		fFncShowWeights = value;
	}

	
	public boolean getFncShowNumbers() {
		return fFncShowNumbers;
	}

	
	public void setFncShowNumbers(boolean value) {
		fFncShowNumbers = value;
	}

	
	public boolean getFncEnteredOnly() {
		return fFncEnteredOnly;
	}

	
	public void setFncEnteredOnly(boolean value) {
		fFncEnteredOnly = value;
	}

	
	public boolean getFncStatus() {
		return fFncStatus;
	}

	
	public void setFncStatus(boolean value) {
		fFncStatus = value;
	}

	
	public int getRepresentation() {
		return fRepresentation;
	}

	
	public void setRepresentation(int value) {
		fRepresentation = value;
	}
	
				
	public boolean getWeightsLocal() {
		return fWeightsLocal;
	}

	
	public void setWeightsLocal(boolean value) {
		fWeightsLocal = value;
	}

	
	public boolean getWeightsGlobal() {
		return fWeightsGlobal;
	}

	
	public void setWeightsGlobal(boolean value) {
		fWeightsGlobal = value;
	}

	
	public boolean getWeightsLocalNormalized() {
		return fWeightsLocalNormalized;
	}

	
	public void setWeightsLocalNormalized(boolean value) {
		fWeightsLocalNormalized = value;
	}
	

	public boolean getWeightsGlobalNormalized() {
		return fWeightsGlobalNormalized;
	}

	
	public void setWeightsGlobalNormalized(boolean value) {
		fWeightsGlobalNormalized = value;
	}	
	
		
	public int getMaxColumns() {
		return fMaxColumns;
	}

	
	public void setMaxColumns(int value) {
		fMaxColumns = value;
	}

	
	public int getEvalTrim() {
		return fEvalTrim;
	}

	
	public void setEvalTrim(int value) {
		fEvalTrim = value;
	}
	
	
	public boolean getUseNormalizedWeights() {
		return fUseNormalizedWeights;
	}

	
	public void setUseNormalizedWeights(boolean value) {
		fUseNormalizedWeights = value;
	}
	

	public int getMinusSteps() {
		return fMinusSteps;
	}

	
	public void setMinusSteps(int value) {
		fMinusSteps = value;
	}

	
	public int getPlusSteps() {
		return fPlusSteps;
	}

	
	public void setPlusSteps(int value) {
		fPlusSteps = value;
	}

	
	public boolean getImprove() {
		return fImprove;
	}

	
	public void setImprove(boolean value) {
		fImprove = value;
	}	
	
	
	public boolean getUnidirectional() {
		return fUnidirectional;
	}

	
	public void setUnidirectional(boolean value) {
		fUnidirectional = value;
	}
	
		
	public int getMaxSteps() {
		return fMaxSteps;
	}

	
	public void setMaxSteps(int value) {
		fMaxSteps = value;
	}
	

	public int getMaxGenerate() {
		return fMaxGenerate;
	}

	
	public void setMaxGenerate(int value) {
		fMaxGenerate = value;
	}

	
	public int getMaxShow() {
		return fMaxShow;
	}

	
	public void setMaxShow(int value) {
		fMaxShow = value;
	}

	
	public boolean getMakeTitle() {
		return fMakeTitle;
	}

	
	public void setMakeTitle(boolean value) {
		fMakeTitle = value;
	}
	
}
