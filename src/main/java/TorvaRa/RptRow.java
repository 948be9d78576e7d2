package TorvaRa;

/**
 * A horizontal group of cells; cells take the table's columns from left to right, with the table's
 * cell gap between them.
 */
public class RptRow extends RptGroup {

	RptTable fTable;
	int fNextColumn;

	public RptRow(RptTable aTable) {
		super(0, null);
		fTable = aTable;
		fNextColumn = 0;
	}

	public RptCell NewCell() {
		RptCell Result = null;
		Result = NewMultiCell(1);
		return Result;
	}

	public RptCell NewMultiCell(int aColumns) {
		RptCell Result = null;
		if (fNextColumn > 0)
			Wr(fTable.getCellGap());
		Result = new RptCell(fNextColumn, fNextColumn + aColumns - 1);
		fNextColumn = fNextColumn + aColumns;
		Add(Result);
		return Result;
	}
}
