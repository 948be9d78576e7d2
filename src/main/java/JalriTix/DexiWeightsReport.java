/*
 * Builds a weights table for each rooted subtree of attributes. MakeReport first has every tabular
 * function in a subtree compute its actual weights, then walks the same subtree writing one row
 * per attribute. Report parameters choose which of four weight columns appear, and TabColumns,
 * TabHead and TabAtt test the same flags in the same order so that cells line up with columns.
 * Global weights are passed down the recursion as the product of the ancestors' local fractions.
 */
package JalriTix;

import TorvaRa.RptCell;
import TorvaRa.RptRow;
import TorvaRa.RptSection;
import TorvaRa.RptTable;
import TorvaRa.Utils;

/**
 * DexiWeightsReport represents a weights report for an attribute sub-tree.
 * <p>
 * The report is created by the MakeReport method.
 */
public class DexiWeightsReport extends DexiReport {

	@Override
	public String getReportType() {
		String Result = null;
		Result = "WEIGHTS";
		return Result;
	}

	/**
	 * The attribute column always comes first; each weight column is added only when its flag is
	 * set, in the order local, global, local normalized, global normalized, which the header and
	 * data rows repeat.
	 */
	protected void TabColumns(RptTable aTable) {
		aTable.AddColumn("Attribute");
		if (getParameters().getWeightsLocal()) {
			aTable.AddColumn("Local");
		}
		if (getParameters().getWeightsGlobal()) {
			aTable.AddColumn("Global");
		}
		if (getParameters().getWeightsLocalNormalized()) {
			aTable.AddColumn("LocalNormalized");
		}
		if (getParameters().getWeightsGlobalNormalized()) {
			aTable.AddColumn("GlobalNormalized");
		}
	}

	protected void TabHead(RptTable aTable) {
		RptRow lHead;
		lHead = aTable.NewRow();
		lHead.Liner(1);
		lHead.NewCell().Wr("Attribute", getFormatTableHead());
		if (getParameters().getWeightsLocal()) {
			// Weight headers get horizontal alignment 3, the same value TabAttWrWeight gives the
			// number cells below them.
			lHead.NewCell().Wr("Local", getFormatTableHead()).setHIntAlign(3);
		}
		if (getParameters().getWeightsGlobal()) {
			lHead.NewCell().Wr("Global", getFormatTableHead()).setHIntAlign(3);
		}
		if (getParameters().getWeightsLocalNormalized()) {
			lHead.NewCell().Wr("Loc.norm.", getFormatTableHead()).setHIntAlign(3);
		}
		if (getParameters().getWeightsGlobalNormalized()) {
			lHead.NewCell().Wr("Glob.norm.", getFormatTableHead()).setHIntAlign(3);
		}
		lHead.EndLiner();
	}

	/**
	 * aWA and aWN are the products of all ancestors' local and normalized fractions, so a
	 * grandchild with 40% under a child with 50% is called with aWA = 0.5 and writes Global = 100
	 * * 0.4 * 0.5 = 20.
	 */
	protected void TabAtt(RptTable aTable, DexiAttribute aAtt, double aWA, double aWN) {
		RptRow lRow;
		RptCell lCell;
		DexiTabularFunction lFunct = null;

		double lWA;
		double lWN;
		int lIdx;
		lRow = aTable.NewRow();
		lCell = lRow.NewCell();
		WrTreeAttribute(lCell, aAtt, true);
		// These 1.0 defaults pass the ancestors' products to the inputs unchanged when this row
		// has no tabular parent function.
		lWA = 1.0;
		lWN = 1.0;

		// A null attribute or a null parent gives a null function here instead of failing.
		DexiFunction function = (aAtt == null) ? null : ((aAtt.getParent() == null) ? null : aAtt.getParent().getFunct());
		if (function == null) {
			// A missing function under the model root writes only an empty cell; anywhere else,
			// one cell spanning every column but the attribute column reports the undefined
			// function.
			if (((aAtt == null) ? null : aAtt.getParent()) == getModel().getRoot()) {
				lRow.NewCell().NewLine(1.0).Wr("");
			} else {
				lRow.NewMultiCell(aTable.getColCount() - 1).Wr("Undefined parent function").setHIntAlign(2);
			}
		} else
			if (!(aAtt.getParent().getFunct() instanceof DexiTabularFunction)) {
				// Non-tabular parent functions give no weights: one empty cell, and the 1.0
				// defaults carry on to the inputs.
				lRow.NewCell().Wr("");
			} else {
				DexiFunction funct = aAtt.getParent().getFunct();
				lFunct = (funct instanceof DexiTabularFunction) ? (DexiTabularFunction)funct : null;
				// The attribute's input position in its parent indexes both weight arrays, which
				// hold percentages; dividing by 100 turns 50 into 0.5, and each cell multiplies
				// back by 100.
				lIdx = aAtt.getParent().InpIndex(aAtt);
				lWA = lFunct.getActualWeights()[lIdx] / 100.0;
				lWN = lFunct.getNormActualWeights()[lIdx] / 100.0;
				if (getParameters().getWeightsLocal()) {
					TabAttWrWeight(lRow, 100 * lWA);
				}
				if (getParameters().getWeightsGlobal()) {
					TabAttWrWeight(lRow, 100 * lWA * aWA);
				}
				if (getParameters().getWeightsLocalNormalized()) {
					TabAttWrWeight(lRow, 100 * lWN);
				}
				if (getParameters().getWeightsGlobalNormalized()) {
					TabAttWrWeight(lRow, 100 * lWN * aWN);
				}
			}
		// Recursion runs after every branch, including the empty and undefined ones, so each
		// descendant still gets its own row.
		for (int i = 0, lLast = aAtt.getInpCount() - 1; i <= lLast; i++) {
			{
				TabAtt(aTable, aAtt.getInputs(i), lWA * aWA, lWN * aWN);
			}

		}
	}

	/**
	 * Recursively asks each tabular function in the subtree to compute its actual weights, which
	 * TabAtt reads later; other function kinds are skipped, but their inputs are still visited.
	 */
	protected void CalcWeights(DexiAttribute aAtt) {
		DexiFunction funct = aAtt.getFunct();
		DexiTabularFunction lFunct = (funct instanceof DexiTabularFunction) ? (DexiTabularFunction) funct : null;
		if (lFunct != null) {
			lFunct.CalcActualWeights(true);
		}
		for (int i = 0, lLast = aAtt.getInpCount() - 1; i <= lLast; i++) {
			{
				CalcWeights(aAtt.getInputs(i));
			}

		}
	}

	@Override
	public void MakeReport(boolean aClear) {
		RptSection lSection;
		RptTable lTable;
		String lTitle;

		// A model is needed because TabAtt compares parents against the model root.
		if (getModel() == null) {
			throw new AssertionError("(Model <> nil)");
		}
		BeginReport(aClear);
		// When no weight column is selected, no section or table is added at all.
		if (((getParameters().getWeightsLocal()) || (getParameters().getWeightsGlobal())) || (getParameters().getWeightsLocalNormalized()) || (getParameters().getWeightsGlobalNormalized())) {
			lTitle = "Average weights";
			lSection = getReport().NewSection(lTitle, getReport().getSectionBreak());
			lSection.NewLine(1.0).Wr(lTitle, getFormatSection());
			lSection.NewLine(1.0);
			lTable = lSection.NewTable(lTitle, 0);
			TabColumns(lTable);
			TabHead(lTable);
			// Each rooted attribute has its weights computed just before its subtree is tabulated,
			// and it starts with ancestor products of 1.
			Iterable<DexiAttribute> lRooted = Rooted(getRoot());
			if (lRooted != null) {
				for (DexiAttribute lAtt : lRooted)
				{
					CalcWeights(lAtt);
					TabAtt(lTable, lAtt, 1, 1);
				}
			}
			lSection.NewLine(1.0);
		}
	}

	/**
	 * The root lives in the report parameters; the getter returns null when there are no
	 * parameters, while the setter needs them to be present.
	 */
	public DexiAttribute getRoot() {
		return (getParameters() == null)?null:getParameters().getRoot();
	}

	public void setRoot(DexiAttribute value)  {
		getParameters().setRoot(value);
	}

	/// <summary>Creates a new instance of <c>DexiWeightsReport</c> class bound to the model specified by a parameter.
	/// </summary>
	/// <param name="aParameters">reference to a <see cref="DexiReportParameters"/> object
	/// </param>
	/// <param name="aFormat">reference to the <see cref="JalriTix.DexiReportFormat"/> object
	/// </param>

	public DexiWeightsReport(DexiReportParameters aParameters, DexiReportFormat aFormat) {
			super(aParameters, aFormat);
		}


	/// <summary>Creates a new instance of <c>DexiWeightsReport</c> class bound to the model specified by a parameter.
	/// </summary>
	/// <param name="aParameters">reference to a <see cref="DexiReportParameters"/> object
	/// </param>
	/// <param name="aFormat">reference to the <see cref="JalriTix.DexiReportFormat"/> object
	/// </param>

	public DexiWeightsReport(String aTitle, DexiReportParameters aParameters, DexiReportFormat aFormat) {
			super(aTitle, aParameters, aFormat);
		}



	/**
	 * Writes a weight as a new cell, using the decimal count from the parameters and the same
	 * alignment as the weight headers.
	 */
	void TabAttWrWeight(RptRow aRow, double aWeight) {
		RptCell lCell;
		lCell = aRow.NewCell();
		lCell.Wr(Utils.FltToStr(aWeight, getParameters().getWeiDecimals(), false));
		lCell.setHIntAlign(3);
	}



}
