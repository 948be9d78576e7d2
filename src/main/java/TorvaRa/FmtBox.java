/*
 * Models one box of a formatted report as a rectangle with an offset from its parent, an outer
 * (external) size and an inner (internal) size. An optional ordered child list makes the box a
 * group, and the box tree is walked recursively for counts. Right and bottom edges are inclusive
 * and derived from offset and size. The inner offset is not stored: it is computed from the inner
 * alignment and the gap between the outer and inner sizes. Direction 0 is horizontal and 1
 * vertical, and the constructor takes alignment, primary direction and page break from the report
 * element when one is given.
 */
package TorvaRa;

import RemObjects.Elements.RTL.List;

import java.util.ArrayList;

public class FmtBox extends RptAligned {

    /**
     * Report element this box was made for; when it is null, the constructor does not set the
     * alignments.
     */
    RptElement fElement;
    /// position
    FmtLengths fOffset;
    /// external bounding rectangle
    FmtLengths fExtLengths;
    /**
     * Inner content size; GetIntOff spreads its gap to fExtLengths according to the inner
     * alignment.
     */
    FmtLengths fIntLengths;
    /// For a grouping box:	fBoxList <> nil
    /// For a leaf box:		fBoxList = nil
    ArrayList<FmtBox> fBoxList;
    /**
     * Taken from the element, or 0 without one; getSecondaryDirection returns the other direction.
     */
    int fPrimaryDirection;
    /**
     * Set only from RptSection or RptTable elements and left at 0 otherwise.
     */
    int fPageBreak;

    public int getLeft() {
        int Result = 0;
        // A null Horizontal reads as 0 instead of failing on unboxing; the other length getters do
        // the same.
        Integer value = fOffset.Horizontal;
        Result = (value != null ? value : 0);
        return Result;
    }


    public void setLeft(int aValue) { fOffset.Horizontal = aValue; }

    public int getTop() {
        int Result = 0;
        Integer value = fOffset.Vertical;
        Result = (value != null ? value : 0);
        return Result;
    }

    public void setTop(int aValue) { fOffset.Vertical = aValue; }

    public int getWidth() {
        int Result = 0;
        Integer value = fExtLengths.Horizontal;
        Result = (value != null ? value : 0);
        return Result;
    }

    public void setWidth(int aValue) { fExtLengths.Horizontal = aValue; }

    public int getHeight() {
        int Result = 0;
        Integer value = fExtLengths.Vertical;
        Result = (value != null ? value : 0);
        return Result;
    }

    public void setHeight(int aValue) { fExtLengths.Vertical = aValue; }

    public int getRight() {
        int Result = 0;
        // Inclusive edge: left 10 with width 5 covers 10 through 14, so right is 10 + 5 - 1 = 14.
        Result = getLeft() + getWidth() - 1;
        return Result;
    }

    /**
     * Keeps left and changes width: with left 10, right 14 gives width 14 - 10 + 1 = 5.
     */
    protected void SetRightFixLeft(int aValue) {
        setWidth(aValue - getLeft() + 1);
    }

    /**
     * Keeps width and moves the box: with width 5, right 14 gives left 14 - 5 + 1 = 10.
     */
    protected void SetRightFixWidth(int aValue) {
        setLeft(aValue - getWidth() + 1);
    }

    /**
     * Inclusive like getRight: top 0 with height 1 gives bottom 0.
     */
    public int getBottom() {
        int Result = 0;
        Result = getTop() + getHeight() - 1;
        return Result;
    }

    protected void SetBottomFixTop(int aValue) {
        setHeight(aValue - getTop() + 1);
    }

    protected void SetBottomFixHeight(int aValue) {
        setTop(aValue - getHeight() + 1);
    }

    /**
     * Returns the inclusive right and bottom edges, not the width and height.
     */
    public FmtLengths getExtent() {
        FmtLengths Result = null;
        Result = new FmtLengths(getRight(), getBottom());
        return Result;
    }

    public void setExtent(FmtLengths aExtent) {
        Integer horizontal = aExtent.Horizontal;
        // Sets the edges with left and top fixed, so this resizes the box; a null component is
        // taken as edge 0.
        setRight(horizontal != null ? horizontal : 0);
        Integer vertical = aExtent.Vertical;
        setBottom(vertical != null ? vertical : 0);
    }

    public FmtRectangle getRectangle() {
        FmtRectangle Result = null;
        // Built from left, top, width and height, not from the edges.
        Result = new FmtRectangle(getLeft(), getTop(), getWidth(), getHeight());
        return Result;
    }

    public void setRectangle(FmtRectangle aRectangle) {
        setTop(aRectangle.Top);
        setLeft(aRectangle.Left);
        setWidth(aRectangle.Width);
        setHeight(aRectangle.Height);
    }

    /**
     * Gives 0 for any alignment other than 2 or 3, and a negative offset when the inner size
     * exceeds the outer.
     */
    protected int GetIntOff(int aDirection) {
        int Result = 0;
        Result = 0;
        // 2: centered, 3: aligned to the far side
        switch (getIntAlign().getAlignment(aDirection)) {
            case 2:
                // Integer division rounds an odd gap down: outer 100 and inner 31 give 69 / 2 =
                // 34, while the far side would give 69.
                Result = (getExtLengths().getLength(aDirection) - getIntLengths().getLength(aDirection)) / 2;
                break;
            case 3:
                Result = getExtLengths().getLength(aDirection) - getIntLengths().getLength(aDirection);
                break;
        }
        return Result;
    }

    public FmtLengths getIntOffset() {
        FmtLengths Result = null;
        Result = new FmtLengths(getIntLeft(), getIntTop());
        return Result;
    }

    public int getIntLeft() {
        int Result = 0;
        Result = GetIntOff(0);
        return Result;
    }

    public int getIntTop() {
        int Result = 0;
        Result = GetIntOff(1);
        return Result;
    }

    public int getIntWidth() {
        int Result = 0;
        Integer value = getIntLengths().Horizontal;
        Result = (value != null ? value : 0);
        return Result;
    }

    public void setIntWidth(int aValue) { getIntLengths().Horizontal = aValue; }

    public int getIntHeight() {
        int Result = 0;
        Integer value = getIntLengths().Vertical;
        Result = (value != null ? value : 0);
        return Result;
    }

    public void setIntHeight(int aValue) { getIntLengths().Vertical = aValue; }

    /**
     * Relative to this box's own left edge: inner left 35 and inner width 30 give 64.
     */
    public int getIntRight() {
        int Result = 0;
        Result = getIntLeft() + getIntWidth() - 1;
        return Result;
    }

    public int getIntBottom() {
        int Result = 0;
        Result = getIntTop() + getIntHeight() - 1;
        return Result;
    }

    /**
     * Coordinates are relative to this box's own top-left corner, not the parent's.
     */
    public FmtRectangle getIntRectangle() {
        FmtRectangle Result = null;
        Result = new FmtRectangle(getIntLeft(), getIntTop(), getIntWidth(), getIntHeight());
        return Result;
    }

    public FmtLengths getExtIntOffset() {
        FmtLengths Result = null;
        // Adding this box's offset places the inner box in the parent's coordinates.
        Result = FmtLengths.AddLengths(getOffset(), getIntOffset());
        return Result;
    }

    public int getExtIntLeft() {
        int Result = 0;
        // Example: left 10 plus inner left 35 gives 45 in the parent's coordinates.
        Result = getLeft() + getIntLeft();
        return Result;
    }

    public int getExtIntTop() {
        int Result = 0;
        Result = getTop() + getIntTop();
        return Result;
    }

    public int getExtIntRight() {
        int Result = 0;
        Result = getLeft() + getIntRight();
        return Result;
    }

    public int getExtIntBottom() {
        int Result = 0;
        Result = getTop() + getIntBottom();
        return Result;
    }

    public int getExtIntWidth() {
        int Result = 0;
        // Left cancels out, (left + intRight) - (left + intLeft) + 1, so this equals the inner
        // width.
        Result = getExtIntRight() - getExtIntLeft() + 1;
        return Result;
    }

    public int getExtIntHeight() {
        int Result = 0;
        Result = getExtIntBottom() - getExtIntTop() + 1;
        return Result;
    }

    public FmtRectangle getExtIntRectangle() {
        FmtRectangle Result = null;
        Result = new FmtRectangle(getExtIntLeft(), getExtIntTop(), getExtIntWidth(), getExtIntHeight());
        return Result;
    }

    protected void IntToExt() {
        // With equal outer and inner sizes, GetIntOff gives 0 for every alignment.
        setExtLengths(getIntLengths().Copy());
    }

    protected int OtherDirection(int aDirection) {
        int Result = 0;
        // Maps 0 to 1 and any other value to 0.
        Result = aDirection == 0 ? 1 : 0;
        return Result;
    }

    public int getCount() {
        int Result = 0;
        // A box whose list was never created counts as having no children.
        Result = fBoxList == null ? 0 : fBoxList.size();
        return Result;
    }

    public boolean getIsGroup() {
        boolean Result = false;
        // Judged by child count, so a box whose list exists but is empty is not a group.
        Result = getCount() > 0;
        return Result;
    }

    public FmtBox getBox(int aIdx) {
        FmtBox Result = null;
        Result = List.getItem__$mapped__(fBoxList, aIdx);
        return Result;
    }

    public void setBox(int aIdx, FmtBox aBox) {
        List.setItem__$mapped____(fBoxList, aIdx, aBox);
    }

    /// total number of boxes in the box-tree, this box included
    /// a leaf box is counted 1
    public int getBoxCount() {
        int Result = 0;
        // Recursive count: a group with two leaf children gives 1 + 1 + 1 = 3.
        Result = 1;
        int last = getCount()-1;
        for (int i = 0, end = last + 1; i != end; i++)
            Result += getBox(i).getBoxCount();
        return Result;
    }

    /**
     * With a null element the alignments are not set here, and the direction and page break stay
     * 0.
     */
    public FmtBox(RptElement aElement) {
        fElement = aElement;
        if (fElement != null) {
            setIntAlign(fElement.getIntAlign().Copy());
            setExtAlign(fElement.getExtAlign().Copy());
        }
        fOffset = new FmtLengths(0,0);
        fIntLengths = new FmtLengths(0,0);
        fExtLengths = new FmtLengths(0,0);
        fPrimaryDirection = (aElement == null ? 0 : aElement.getDirection());
        // Only sections and tables carry a page-break value; other element types leave it 0.
        if (aElement instanceof RptSection) fPageBreak = ((aElement instanceof RptSection ? (RptSection)aElement : null).getPageBreak());
        else if (aElement instanceof RptTable) fPageBreak = ((aElement instanceof RptTable ? (RptTable)aElement : null).getPageBreak());
    }

    public void Add(FmtBox aBox) {
        // if not created yet, create it
        if (fBoxList == null)
            fBoxList = new ArrayList<FmtBox>();
        fBoxList.add(aBox);
    }

    public void Insert(int aIdx, FmtBox aBox) {
        // if not created yet, create it
        if (fBoxList == null)
            fBoxList = new ArrayList<FmtBox>();
        // The index must lie from 0 to the current size inclusive, as ArrayList.add requires.
        fBoxList.add(aIdx, aBox);
    }

    /// extracts the child box and returns it
    public FmtBox Pull(int aIdx) {
        FmtBox Result = null;
        Result = List.getItem__$mapped__(fBoxList, aIdx);
        // After the removal, later children shift down one index.
        fBoxList.remove(aIdx);
        return Result;
    }

    public RptElement getElement() {
        return fElement;
    }

    public void setElement(RptElement value) {
        fElement = value;
    }

    /// The offset relative to the parent.
    public FmtLengths getOffset() {
        return fOffset;
    }

    public void setOffset(FmtLengths value) {
        // Offset, outer and inner lengths must never be null, because the edge and size getters
        // dereference them.
        if (value == null)
            throw new IllegalArgumentException("value");
        fOffset = value;
    }

    public FmtLengths getExtLengths() {
        return fExtLengths;
    }

    public void setExtLengths(FmtLengths value) {
        if (value == null)
            throw new IllegalArgumentException("value");
        fExtLengths = value;
    }

    public FmtLengths getIntLengths() {
        return fIntLengths;
    }

    public void setIntLengths(FmtLengths value) {
        if (value == null)
            throw new IllegalArgumentException("value");
        fIntLengths = value;
    }

    public int getPageBreak() {
        return fPageBreak;
    }

    public void setPageBreak(int value) {
        fPageBreak = value;
    }

    public void setRight(int value) {
        // Keeps left fixed and resizes; SetRightFixWidth moves the box instead.
        SetRightFixLeft(value);
    }

    public void setBottom(int value) {
        // Keeps top fixed and resizes; SetBottomFixHeight moves the box instead.
        SetBottomFixTop(value);
    }

    public ArrayList<FmtBox> getBoxes() {
        return fBoxList;
    }

    public void setBoxes(ArrayList<FmtBox> value) {
        // Stores the given list as is; passing null turns the box into a leaf.
        fBoxList = value;
    }

    public int getPrimaryDirection() {
        return fPrimaryDirection;
    }

    public void setPrimaryDirection(int value) {
        fPrimaryDirection = value;
    }

    public int getSecondaryDirection() {
        return OtherDirection(fPrimaryDirection);
    }

}
