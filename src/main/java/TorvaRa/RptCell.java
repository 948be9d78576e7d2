package TorvaRa;

/**
 * A horizontal group in a table row, spanning the columns FromColumn to ToColumn.
 */
public class RptCell extends RptGroup {

	int fFromColumn;
	int fToColumn;

	public RptCell(int aFromColumn, int aToColumn) {
		super(0, null);
		fFromColumn = aFromColumn;
		fToColumn = aToColumn;
	}

	public int getFromColumn() {
		return fFromColumn;
	}

	public int getToColumn() {
		return fToColumn;
	}
}
