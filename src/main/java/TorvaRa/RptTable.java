/*
 * A table section that holds an ordered list of column names and a cell-gap string; rows are
 * created through NewRow and added as children. setColCount pads the list with generated names or
 * cuts it back, and AddColumn appends any name unchecked.
 */
package TorvaRa;

import java.util.ArrayList;

//region Table

public class RptTable extends RptSection {

  ArrayList<String> fColumns;
  String fCellGap;

  /**
   * Returns 0 while no column list exists.
   */
  public int getColCount() { int Result = 0;
  Result = fColumns == null ? 0 : fColumns.size();
  return Result;
  }

  /**
   * Missing columns are named from their 1-based position via Utils.IntToStr, and extra ones are
   * removed from the end. Example: ["A"] with count 3 adds names for positions 2 and 3, while a
   * count of -1 clears the list.
   */
  public void setColCount(int aCount) {
    if (fColumns == null) fColumns = new ArrayList<>();
    while (fColumns.size() < aCount) {
      String item = Utils.IntToStr(fColumns.size() + 1);

      fColumns.add(item);
    }
    while (fColumns.size() > Math.max(aCount, 0)) {
      int index = fColumns.size() - 1;

      fColumns.remove(index);
    }
  }

  public RptTable(String aTitle, int aColCount, int aPageBreak, int aNumber) {
    super(aTitle, aPageBreak, aNumber);
    setCellGap(" ");
    setColCount(aColCount);
  }

  /**
   * Appends without checking, so duplicate names are possible.
   */
  public void AddColumn(String aName) {
    if (fColumns == null) fColumns = new ArrayList<>();

    fColumns.add(aName);
  }

  /**
   * The new row gets this table passed in and is attached as a child through the inherited Add.
   */
  public RptRow NewRow() { RptRow Result = null;
    Result = new RptRow(this);
    Add(Result);
    return Result;
  }

  public String getCellGap() {
    return fCellGap;
  }

  public void setCellGap(String value) {
    fCellGap = value;
  }

  public ArrayList<String> getColumns() {
    return fColumns;
  }
}
