/*
 * Renders the formatted pages into plain-text pages, where each RptTextPage is a list of lines,
 * and can write a range of them to a file. Render walks each page's boxes depth-first; the
 * BeginBox and EndBox overrides keep a stack of the rectangles of open begin-liner boxes. When an
 * end-liner box is rendered, the rectangle on top of that stack is its begin, and a horizontal
 * line is drawn between the two. MeasureBox gives liner boxes a height of one or two rows,
 * depending on linerBelow. ClearContext creates the liner stack, so it must run before any
 * rendering.
 */
package TorvaRa;

import RemObjects.Elements.RTL.File;
import RemObjects.Elements.RTL.ImmutableStack;
import RemObjects.Elements.RTL.List;

import java.util.ArrayList;
import java.util.Stack;

//region Text format

public class RptTextFormatter extends RptFormatter {
  /**
   * One text page per formatted page; Render clears and refills this list.
   */
  ArrayList<RptTextPage> fTextPages = new ArrayList<>();
  /**
   * The page that RenderBox and RenderLines write to, replaced for each page in Render.
   */
  RptTextPage fCurrentTextPage;
  /**
   * Holds the rectangles of open begin liners; it stays null until ClearContext runs.
   */
  Stack<FmtRectangle> fLiners;
  char lineChar1;
  char lineChar2;
  boolean linerBelow;

  @Override
  protected void ClearContext() {
    super.ClearContext();
    fLiners = new Stack<FmtRectangle>();
  }

  @Override
  protected void BeginBox(FmtBox aBox) {
    super.BeginBox(aBox);
    // Nested begin liners push in turn, so each end liner pairs with the nearest open begin.
    if ((aBox == null ? null : aBox.getElement()) instanceof RptBeginLiner)
      RemObjects.Elements.RTL.Stack.Push__$mapped__(fLiners, aBox.getRectangle());
  }

  @Override
  protected void EndBox(FmtBox aBox) {
    super.EndBox(aBox);
    if ((aBox == null ? null : aBox.getElement()) instanceof RptEndLiner) {
      // An end liner with no open begin leaves the stack unchanged instead of failing.
      if (ImmutableStack.getCount__$mapped(fLiners) > 0) {
        RemObjects.Elements.RTL.Stack.Pop__$mapped(fLiners);
      }
    }
  }

  @Override
  protected void MeasureBox(FmtBox aBox) {
    super.MeasureBox(aBox);
    if ((((aBox == null ? null : aBox.getElement()) instanceof RptBeginLiner) ? true : ((aBox == null ? null : aBox.getElement()) instanceof RptEndLiner))) {
      // With linerBelow set, a liner box takes two rows instead of one.
      aBox.getIntLengths().Vertical = linerBelow ? 2 : 1;
    }
  }

  /**
   * More than one line selects lineChar2 ('=' by default); one line or fewer selects lineChar1
   * ('_'). For example, 2 lines give '='.
   */
  protected char LineChar(int aLines) { char Result = '\0';
    Result = aLines > 1 ? lineChar2 : lineChar1;
    return Result;
  }

  public RptTextFormatter(RptReport aReport, FmtLengths aPageOffset, FmtLengths aPageLengths) {
      super(aReport, aPageOffset, aPageLengths);
      if (aReport == null) throw new IllegalArgumentException("aReport");
      lineChar1 = '_';
      lineChar2 = '=';
      linerBelow = false;
  }

  public ArrayList<RptTextPage> getTextPages() {
    return fTextPages;
  }

  public RptTextPage getTextPage(int aIdx) {
    return (List.getItem__$mapped__(getTextPages(), aIdx));
  }

  public int getTextPageCount() {
    return fTextPages.size();
  }

  public char getLineChar1() {
    return lineChar1;
  }

  public void setLineChar1(char value) {
    lineChar1 = value;
  }

  public char getLineChar2() {
    return lineChar2;
  }

  public void setLineChar2(char value) {
    lineChar2 = value;
  }

  public boolean getLinerBelow() {
    return linerBelow;
  }

  public void setLinerBelow(boolean value) {
    linerBelow = value;
  }

  /**
   * Draws only when both rectangles end on the same row and the begin does not start right of the
   * end. The line is one row high at the begin's left and bottom, spanning the distance between
   * the two left positions.
   */
  public void RenderLines(FmtRectangle aBegin, FmtRectangle aEnd, int aLines) {
    if (((aBegin.getBottom() != aEnd.getBottom() ? 1 : aBegin.Left > aEnd.getRight() ? 1 : 0) != 0)) {
      return;
    }
    char lLineChar = LineChar(aLines);
    FmtRectangle lLineRect = new FmtRectangle(aBegin.Left, aBegin.getBottom(), aEnd.Left - aBegin.Left, 1);
    fCurrentTextPage.WriteLiner(lLineRect, lLineChar);
  }

  public void RenderBox(FmtBox aBox) {
  {
    // EndBox runs in finally so that pushes and pops on the liner stack stay paired even when
    // rendering throws.
    BeginBox(aBox);
    try {
      RptElement lRpt = aBox.getElement();
      FmtRectangle lRect = aBox.getRectangle();
      if (lRpt instanceof RptEndLiner) {
        // The line count comes from the begin liner that the end liner refers to, not from the
        // stack entry.
        if (ImmutableStack.getCount__$mapped(fLiners) > 0)
          RenderLines(ImmutableStack.Peek__$mapped(fLiners), lRect, (!(lRpt instanceof RptEndLiner) ? null : (RptEndLiner)lRpt).getBeginLiner().getLines());
      } else {
        // Groups write no text of their own. Other elements write their displayed text into their
        // rectangle, and children rendered afterwards overwrite any cells that overlap.
        if (!(lRpt instanceof RptGroup)) {
          String lText = DisplayedText(aBox);
          fCurrentTextPage.Write(lRect, lText);
        }
      }
      int lastIdx = aBox.getCount() - 1;
      int lIdx = 0;
      if (lIdx <= lastIdx)
        for (int endIdx = lastIdx + 1; true;) {
          RenderBox(aBox.getBox(lIdx));
          if ((++lIdx) == endIdx) break;
        }
    } finally {
      EndBox(aBox);
    }
  }
  }

  public void Render() {
  {
    // The abort flag is checked before each page, so an abort keeps only the pages rendered up to
    // that point.
    ClearContext();
    setState(4);
    setAborted(false);
    fTextPages.clear();
    int lastIdx =  getPageCount() - 1;
    int pIdx = 0;
    if (pIdx <= lastIdx)
      for (int endIdx = lastIdx + 1; true;) {
        if (getAborted()) break;
        SetPageNumber(pIdx);
        fCurrentTextPage = new RptTextPage();

        fTextPages.add(fCurrentTextPage);
        Iterable<FmtBox> boxes = getPage(pIdx).getBoxes();
        if (boxes != null) {
          for (FmtBox lBox : boxes) {
            RenderBox(lBox);
          }
        }
        if ((++pIdx) == endIdx) break;
      }
    setState(0);
  }
  }

  /**
   * A negative aTo means the last text page; an aFrom past aTo writes a file with no lines.
   */
  public void WriteToFile(String aFileName, int aFrom, int aTo) {
    ArrayList<String> lOutList = new ArrayList<>();
    if (aTo < 0)
      aTo = getTextPageCount() - 1;
    ClearContext();
    int lPage = aFrom;
    if (lPage <= aTo)
      for (int endPage = aTo + 1; true;) {
        // lCount is the index at which this page's first line will sit, for example 3 after a
        // three-line first page.
        int lCount = lOutList.size();
        RptTextPage lTextPage = getTextPage(lPage);
        // Trimming changes the stored page itself, not a copy.
        lTextPage.TrimPage();
        ArrayList<String> items = lTextPage;
        if (items != null)
          lOutList.addAll(items);
        // every page after the first starts with a form feed, an empty one on a line of its own
        if (lCount > 0 && lCount == lOutList.size())
          lOutList.add("");
        if (lCount > 0)
          List.setItem__$mapped____(lOutList, lCount, (RemObjects.Elements.System.__Global.op_Addition("\f", List.getItem__$mapped__(lOutList, lCount))));
        if ((++lPage) == endPage) break;
      }
    File.WriteLines(aFileName, lOutList, null);
  }

}
