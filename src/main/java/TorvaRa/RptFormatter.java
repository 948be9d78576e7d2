/*
 * Turns a report element tree into positioned page boxes in three public steps that must run in
 * order. MakeBoxes builds a FmtBox tree mirroring the report, FormatBoxes sizes, fills, justifies
 * and places it bottom-up within the free page width, and PaginateBoxes distributes the formatted
 * boxes onto page boxes with header and footer; Format runs all three. Every recursive walk
 * brackets each box with BeginBox and EndBox, which maintain a box stack from which the current
 * header, footer, section and table are derived for macro text. Lengths are in character cells:
 * text is its length wide and one line high.
 */
package TorvaRa;

import RemObjects.Elements.RTL.DateTime;
import RemObjects.Elements.RTL.File;
import RemObjects.Elements.RTL.ImmutableStack;
import RemObjects.Elements.RTL.TimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Stack;

public class RptFormatter {
    /// An RptFormatter object creates layout boxes for each element
    /// of a given report object, arranges the boxes to the best
    /// fit on printable output (such as paper pages) and then
    /// paginates the output.
    public RptFormatter(RptReport aReport,
                        FmtLengths aPageOffset,
                        FmtLengths aPageLengths
    ) {
        super();
        // Every step starts from the report, so a null one is rejected at once.
        if (aReport == null) {
            throw new IllegalArgumentException("aReport");
        }
        fMacroMapper = null;
        logFileNamePrefix = null;
        fReport = aReport;
        fPageOffset = aPageOffset == null ? new FmtLengths(0, 0) : aPageOffset;
        // A missing offset defaults to the page origin. Missing page lengths default to -1 both
        // ways: GetFreeWidth passes -1 on as a width with no wrapping, and IsFree treats a height
        // of zero or less as unlimited.
        fPageLengths = aPageLengths == null ? new FmtLengths(-1, -1) : aPageLengths;
        fTreeIndent = 2;
        fBoxCount = 0;
        fFirstPageNumber = 1;
        fPages = new ArrayList<FmtBox>();
        fState = 0;
        fFillStyle = 2;
        fOnNotify = null;
        // ClearContext also creates the box stack, so it has to run before any BeginBox call.
        ClearContext();
    }

    /// Returns the total of page boxes this formatter produced.
    public int getPageCount() {
        int Result = 0;
        Result = fPages == null ? 0 : fPages.size();
        return Result;
    }
    protected int DimensionToLength(RptDimension aDimension, int aDir) {
        /// Converts a distance expressed in the RptDimension form
        /// to a length expressed in physical printing units.
        int Result = 0;
        // characters per inch horizontally, lines per inch vertically
        int lCpi = aDir == 0 ? 10 : 6;
        // A missing dimension, or one in Measure units, has no fixed length and yields -1;
        // MeasureIntToExt later replaces that with a length derived from the content.
        if ((aDimension == null) ? true : (aDimension.fUnit == RptUnit.Measure)) {
            Result = -1;
        } else {
            double lDistance = 0;
            // Examples: 2 inches horizontally is 10 * 2 = 20 columns, 72.27 points vertically is 6
            // lines, and 25.4 mm horizontally is 10 columns. Any other unit is taken as a count of
            // cells as it stands.
            switch (aDimension.fUnit) {
                case RptUnit.MM: {
                        // millimetres
                        lDistance = lCpi / 25.4 * aDimension.fDistance;
                    }
                    break;
                case RptUnit.Inch: {
                        // inches
                        lDistance = lCpi * aDimension.fDistance;
                    }
                    break;
                case RptUnit.Pt: {
                        // points
                        lDistance = lCpi / 72.27 * aDimension.fDistance;
                    }
                    break;
                default:                             lDistance = aDimension.fDistance;

                    break;
            }

            // The distance goes through Utils.RoundUp and is clamped at 0, so a fixed dimension
            // never produces the -1 marker for an unset length.
            Result = Utils.RoundUp(lDistance);
            Result = Math.max(0, Result);
        }
        return Result;
    }
    protected FmtLengths DimensionsToLengths(RptDimensions aDimensions) {
        /// Converts a pair of distances, horizontal and vertical,
        /// expressed in the RptDimension form to a FmtLengths
        /// object expressed in physical printing units.
        FmtLengths Result = null;
        // Horizontal is converted with direction 0 and vertical with direction 1, matching the
        // columns-per-inch and lines-per-inch split in DimensionToLength.
        Result = new FmtLengths(DimensionToLength(aDimensions.getHorizontal(), 0),
                DimensionToLength(aDimensions.getVertical(), 1));
        return Result;
    }
    protected String TreePatternText(String aText) {
        String Result = null;
        // Null text stays null without reading the report's tree pattern.
        if (aText == null) {
            return null;
        }
        // The report's tree pattern picks the characters handed to RptTree.TreePattern at the
        // current indent. None and Lines both pass blanks only, and a pattern value not listed
        // here leaves the result null.
        switch (getReport().getTreePattern()) {
            case RptTreePattern.None:
            case RptTreePattern.Lines: {
                    Result = RptTree.TreePattern(getTreeIndent(), aText, " ", " ", " ", " ", " ");
                }
                break;
            case RptTreePattern.PlusMinus: {
                    Result = RptTree.TreePattern(getTreeIndent(), aText, " ", "|", "+", "+", "-");
                }
                break;
            case RptTreePattern.Dots: {
                    Result = RptTree.TreePattern(getTreeIndent(), aText, " ", ".", ".", ".", " ");
                }
                break;
            case RptTreePattern.AllDots: {
                    Result = RptTree.AllDotsPattern(getTreeIndent(), aText, ".", " ");
                }
                break;
            case RptTreePattern.Unicode: {
                    Result = RptTree.TreePattern(getTreeIndent(), aText, " ", "\u2502", "\u251c", "\u2514", "\u2500");
                }
                break;
        }
        return Result;
    }
    protected String DisplayedText(FmtBox aBox) {
        String Result = null;
        // Groups show no text of their own; only leaf boxes are measured by their text.
        if (aBox.getIsGroup()) {
            return Result;
        }
        Result = aBox == null ? null : aBox.getElement() == null ? null : aBox.getElement().getText();
        // Null or empty text is returned unchanged; MeasureText then gives 0 by 0 for null and 0
        // wide by 1 high for an empty string.
        if (RemObjects.Elements.RTL.String.IsNullOrEmpty(Result)) {
            return Result;
        }
        // Images show as a bracketed placeholder around their text, macros as their mapped value,
        // and tree elements with their tree pattern applied.
        if (aBox.getElement() instanceof RptImage) {
            Result = String.format("[Image: %s]", Result);
        } else if (aBox.getElement() instanceof RptMacro) {
            String lMap = DoMapMacro(Result);
            // A key the mapper returns null for is shown in square brackets, e.g. an unknown key
            // FOO displays as [FOO].
            if (lMap == null) {
                lMap = "[" + Result + "]";
            }
            Result = lMap;
        } else if (aBox.getElement() instanceof RptTree) {
            Result = TreePatternText(Result);
        }
        return Result;
    }
    protected String MapMacro(String aKey) {
        String Result = null;
        // Keys are trimmed and upper-cased in the root locale, so " page " and "PAGE" select the
        // same entry.
        String key = RemObjects.Elements.RTL.String.Trim__$mapped__(aKey, RemObjects.Elements.RTL.String.WhiteSpaceCharacters)
                .toUpperCase(java.util.Locale.ROOT);
        if ((RemObjects.Elements.RTL.String.op_Equality(key, "DATE") || RemObjects.Elements.RTL.String.op_Equality(key, "DATE_SHORT"))) {
            // Date and time keys format the report's own date in the local time zone, not the
            // current time.
            Result = DateTime.ToShortDateString__$mapped__(getReportDate(), TimeZone.getLocal());
        } else if (RemObjects.Elements.RTL.String.op_Equality(key, "DATE_LONG")) {
            Result = DateTime.ToLongPrettyDateString__$mapped__(getReportDate(), TimeZone.getLocal());
        } else if ((RemObjects.Elements.RTL.String.op_Equality(key, "TIME") || RemObjects.Elements.RTL.String.op_Equality(key, "TIME_SHORT"))) {
            Result = DateTime.ToString__$mapped____(getReportDate(), "H:mm", TimeZone.getLocal());
        } else if (RemObjects.Elements.RTL.String.op_Equality(key, "TIME_LONG")) {
            Result = DateTime.ToString__$mapped____(getReportDate(), "HH:mm:ss", TimeZone.getLocal());
        } else if ((RemObjects.Elements.RTL.String.op_Equality(key, "DATETIME")
                || RemObjects.Elements.RTL.String.op_Equality(key, "DATETIME_SHORT"))
        ) {
            // Combined keys recurse into their parts: DATETIME is the short date, a space, then
            // the short time.
            Result = ((MapMacro("DATE_SHORT") + " ") + MapMacro("TIME_SHORT"));
        } else if (RemObjects.Elements.RTL.String.op_Equality(key, "DATETIME_LONG")) {
            Result = ((MapMacro("DATE_LONG") + " ") + MapMacro("TIME_LONG"));
        } else if (RemObjects.Elements.RTL.String.op_Equality(key, "PAGE")) {
            // PAGE reads the counter that BeginPage raises by one per page. Boxes formatted during
            // FormatBoxes see 0 here, left by ClearContext; headers and footers formatted in
            // BeginPage see the page being opened.
            Result = Utils.IntToStr(ffPageNumber);
        } else if (RemObjects.Elements.RTL.String.op_Equality(key, "TITLE")) {
            Result = getReport().getTitle();
        } else if ((RemObjects.Elements.RTL.String.op_Equality(key, "SECTION")
                || RemObjects.Elements.RTL.String.op_Equality(key, "SECTION_TITLE"))
        ) {
            // Section and table keys read the values UpdateContext last derived from the box
            // stack, and give an empty string when no such element is open.
            Result = ffCurrentSection == null ? "" : ffCurrentSection.getTitle();
        } else if (RemObjects.Elements.RTL.String.op_Equality(key, "SECTION_NUMBER")) {
            Result = ffCurrentSection == null ? "" : Utils.IntToStr(ffCurrentSection.getNumber());
        } else if (RemObjects.Elements.RTL.String.op_Equality(key, "SECTION_NUMBERS")) {
            // Joins the numbers of every section on the box stack with a dot through
            // SectionNumber.
            Result = SectionNumber(".");
        } else if ((RemObjects.Elements.RTL.String.op_Equality(key, "TABLE")
                || RemObjects.Elements.RTL.String.op_Equality(key, "TABLE_TITLE"))
        ) {
            Result = ffCurrentTable == null ? "" : ffCurrentTable.getTitle();
        } else if (RemObjects.Elements.RTL.String.op_Equality(key, "TABLE_NUMBER")) {
            Result = ffCurrentTable == null ? "" : Utils.IntToStr(ffCurrentTable.getNumber());
        }
        // Keys not listed return null, which DisplayedText turns into the bracketed key.
        return Result;
    }
    protected String DoMapMacro(String aKey) {
        String Result = null;
        // A mapper, when set, replaces MapMacro entirely, including the built-in keys such as PAGE
        // and DATE.
        Result = fMacroMapper != null ? fMacroMapper.Invoke(aKey) : MapMacro(aKey);
        return Result;
    }
    protected int FillIndex(int aIdx, int aCount) {
        /// Calculates an alternate index for an aCount sized array
        /// based on aIdx to allow expansions fill a parent box
        /// from left to right and vice versa on following rows.
        int Result = 0;
        // Fill style 0 always fills left to right, style 2 follows ffFillingLeftToRight, which
        // FillBox flips after each fill, and any other value fills right to left. Example: 4
        // expanding boxes filled right to left map index 0 to 3 and index 3 to 0.
        boolean LR = getFillStyle() == 0 ? true : getFillStyle() == 2 ? ffFillingLeftToRight : false;
        Result = LR ? aIdx : aCount - aIdx - 1;
        return Result;
    }

    protected void SetPageNumber(int aNumber) {
        // Turns a zero-based page index into the displayed number: with the default first page
        // number 1, index 0 shows as 1.
        ffPageNumber = aNumber + fFirstPageNumber;
    }
    /**
     * Resets all per-run state; BeginFormat and BeginPaginate call it, so each step starts with an
     * empty box stack, page counter 0 and the abort flag cleared.
     */
    protected void ClearContext() {
        fAborted = false;
        ffPageNumber = 0;
        ffCurrentPage = null;
        ffCurrentHeader = null;
        ffCurrentFooter = null;
        ffCurrentHeaderBox = null;
        ffCurrentFooterBox = null;
        ffCurrentSection = null;
        ffCurrentTable = null;
        ffBoxStack = new Stack<FmtBox>();
        ffPageFreeHeight = 0;
        ffProcessedBoxes = 0;
        ffFillingLeftToRight = true;
    }
    protected void UpdateContext() {
        // The derived values are cleared and rebuilt from the whole stack on every push and pop,
        // so afterwards they reflect only the boxes that are open.
        ffCurrentHeader = null;
        ffCurrentFooter = null;
        ffCurrentSection = null;
        ffCurrentTable = null;
        FmtBox[] lStack = (FmtBox[]) ImmutableStack.ToArray__$mapped(ffBoxStack);
        for (int i = 0; i <= (lStack != null ? lStack.length : 0) - 1; i++) {
            RptElement lElement = lStack[i].getElement();
            // A report box supplies header and footer. When several tables or several sections are
            // open, the one met last in the array wins.
            if (lElement instanceof RptReport) {
                ffCurrentHeader = ((lElement instanceof RptReport) ? (RptReport) lElement : null).getHeader();
                ffCurrentFooter = ((lElement instanceof RptReport) ? (RptReport) lElement : null).getFooter();
            } else if (lElement instanceof RptTable) {
                ffCurrentTable = (lElement instanceof RptTable) ? (RptTable) lElement : null;
            } else if (lElement instanceof RptSection) {
                ffCurrentSection = (lElement instanceof RptSection) ? (RptSection) lElement : null;
            }
        }
    }
    protected void BeginBox(FmtBox aBox) {
        /// Begins processing a box.
        RemObjects.Elements.RTL.Stack.Push__$mapped__(ffBoxStack, aBox);
        UpdateContext();
        // The processed count drives the progress callback, which gets the state, the box,
        // processed and total box counts, and the page number.
        ffProcessedBoxes++;
        if (fOnNotify != null) {
            fOnNotify.Invoke(fState, aBox, ffProcessedBoxes, fBoxCount, ffPageNumber);
        }
    }
    protected void EndBox(FmtBox aBox) {
        /// Finishes processing a box.
        RemObjects.Elements.RTL.Stack.Pop__$mapped(ffBoxStack);
        UpdateContext();
    }

    protected ArrayList<RptSection> SectionContext() {
        /// Builds a list of the sections on the box stack.
        ArrayList<RptSection> Result = null;
        Result = new ArrayList<RptSection>();
        FmtBox[] lStack = (FmtBox[]) ImmutableStack.ToArray__$mapped(ffBoxStack);
        // Walks the stack array from its last element to its first and collects each section
        // element in that order; other boxes are skipped.
        for (int i = (lStack != null ? lStack.length : 0) - 1; i >= 0; i--) {
            if (lStack[i].getElement() instanceof RptSection) {
                RptSection lSection = (lStack[i].getElement() instanceof RptSection) ? (RptSection) lStack[i].getElement() : null;
                Result.add(lSection);
            }
        }
        return Result;
    }
    protected String SectionNumber(String aDelimiter) {
        String Result = null;
        // Starts empty, so with no section open the result is an empty string.
        Result = "";
        for (RptSection lSection : SectionContext()) {
            Result = Utils.AppendStr(Result, Utils.IntToStr(lSection.getNumber()), aDelimiter);
        }
        return Result;
    }
    protected FmtLengths MeasureText(String aText) {
        FmtLengths Result = null;
        // Text takes its length in cells across and one line down, with no line breaking; null
        // measures 0 by 0. Example: "Total" measures 5 by 1.
        Result = new FmtLengths(0, 0);
        if (aText != null) {
            Result.Horizontal = aText.length();
            Result.Vertical = 1;
        }
        return Result;
    }

    protected FmtLengths MeasureText(FmtBox aBox) {
        FmtLengths Result = null;
        Result = MeasureText(DisplayedText(aBox));
        return Result;
    }

    protected void MeasureBox(FmtBox aBox) {
        aBox.setIntLengths(MeasureText(aBox));
        // A line element whose text is null measures 0 high, and is raised to one row so that a
        // blank line still takes vertical space.
        if ((aBox == null ? null : aBox.getElement()) instanceof RptLine) {
            if (aBox.getIntLengths().Vertical != null && aBox.getIntLengths().Vertical == 0) {
                aBox.getIntLengths().Vertical = 1;
            }
        }
    }

    protected void MeasureInt(FmtBox aBox) {
        if (aBox == null) {
            throw new AssertionError("(aBox <> nil)");
        }
        // A leaf is measured from its displayed text. A group adds up its children's external
        // lengths along its primary direction and takes the largest child internal length across
        // it; children must already be measured, which FormatBox ensures by recursing first.
        // Example: children with external widths 3 and 5 and internal heights 1 and 2 in a
        // horizontal group give 8 by 2.
        if (!aBox.getIsGroup()) {
            MeasureBox(aBox);
        } else {
            aBox.getIntLengths().Clear();
            for (int i = 0; i <= aBox.getCount() - 1; i++) {
                aBox.getIntLengths().setLength(aBox.getPrimaryDirection(),
                        aBox.getIntLengths().getLength(aBox.getPrimaryDirection())
                                + aBox.getBox(i).getExtLengths().getLength(aBox.getPrimaryDirection()
                        ));
                aBox.getIntLengths().setLength(aBox.getSecondaryDirection(),
                        Math.max(aBox.getIntLengths().getLength(aBox.getSecondaryDirection()),
                                aBox.getBox(i).getIntLengths().getLength(aBox.getSecondaryDirection()
                                )));
            }
        }
    }

    protected void MeasureExt(FmtBox aBox) {
        if (aBox == null) {
            throw new AssertionError("(aBox <> nil)");
        }
        RptElement lRpt = aBox == null ? null : aBox.getElement();
        // A fixed dimension becomes the external width or height directly; an absent or
        // Measure-unit dimension leaves -1 for MeasureIntToExt to resolve.
        aBox.setWidth((lRpt == null ? null : lRpt.getHDimension()) == null ? -1 : DimensionToLength(lRpt.getHDimension(), 0));
        aBox.setHeight((lRpt == null ? null : lRpt.getVDimension()) == null ? -1 : DimensionToLength(lRpt.getVDimension(), 1));
    }

    protected void MeasureIntToExt(FmtBox aBox) {
        if (aBox == null) {
            throw new AssertionError("(aBox <> nil)");
        }
        RptElement lRpt = aBox == null ? null : aBox.getElement();
        // Only an unset, negative length is derived from content: the Measure distance, or 1.0
        // without a dimension, scales the internal length, rounded and clamped at 0. Example:
        // Measure 1.5 on content 4 wide gives a width of 6.
        if (aBox.getWidth() < 0) {
            double lDistance = (lRpt == null ? null : lRpt.getHDimension()) == null ? 1.0 : lRpt.getHDimension().fDistance;
            if (((lRpt == null ? null : lRpt.getHDimension()) == null) ? true : (lRpt.getHDimension().fUnit == RptUnit.Measure)) {
                aBox.setWidth((int) Math.max(0L, RemObjects.Elements.RTL.Math.Round(lDistance * aBox.getIntWidth())));
            }
        }
        if (aBox.getHeight() < 0) {
            double lDistance = (lRpt == null ? null : lRpt.getVDimension()) == null ? 1.0 : lRpt.getVDimension().fDistance;
            if (((lRpt == null ? null : lRpt.getVDimension()) == null) ? true : (lRpt.getVDimension().fUnit == RptUnit.Measure)) {
                aBox.setHeight((int) Math.max(0L, RemObjects.Elements.RTL.Math.Round(lDistance * aBox.getIntHeight())));
            }
        }
    }

    protected void MeasureIntPlaced(FmtBox aBox) {
        /// <summary>Computes integrated lengths for a placed box.</summary>
        /// <summary>The Offset member must have been set up before
        /// calling this method.</summary>
        /// <summary>If box is placed the lengths are calculated from
        /// left, top, right, and bottom margins of its children.</summary>
        if (aBox == null) {
            throw new AssertionError("(aBox <> nil)");
        }
        aBox.getIntLengths().Clear();
        if (!aBox.getIsGroup()) {
            MeasureInt(aBox);
        } else {
            // The lengths span the outermost left, top, right and bottom edges of all children,
            // computed as right minus left plus 1. Example: children reaching from left 2 to right
            // 7 give a width of 6.
            FmtBox lBox = aBox.getBox(0);
            int L = lBox.getLeft();
            int T = lBox.getTop();
            int R = lBox.getRight();
            int B = lBox.getBottom();
            for (int i = 1; i <= aBox.getCount() - 1; i++) {
                lBox = aBox.getBox(i);
                L = Math.min(L, lBox.getLeft());
                T = Math.min(T, lBox.getTop());
                R = Math.max(R, lBox.getRight());
                B = Math.max(B, lBox.getBottom());
            }
            aBox.getIntLengths().Horizontal = R - L + 1;
            aBox.getIntLengths().Vertical = B - T + 1;
        }
    }

    protected void MakeLinesBox(RptLines aRpt, FmtBox aBox) {
        // Each text line becomes its own RptLine child box, built through MakeBox.
        final ArrayList<String> lLines = Utils.BreakToLines(aRpt.getText());
        if (lLines == null) {
            return;
        }
        for (String lText : lLines) {
            RptLine lLine = new RptLine(1.0);
            lLine.Wr(lText);
            FmtBox lBox = MakeBox(lLine);
            aBox.Add(lBox);
        }
        // Clearing the element leaves the box a plain container of line boxes, so later steps and
        // the listing no longer see it as RptLines.
        aBox.setElement(null);
    }

    protected void MakeParagraphBox(RptParagraph aRpt, FmtBox aBox) {
        ParagraphBuilder builder = new ParagraphBuilder();
        builder.formatter = this;
        builder.aBox = aBox;
        builder.aRpt = aRpt;
        // The paragraph's own text is split into word boxes first, then each child element follows
        // in order.
        builder.FormatText(builder.aRpt.getText());
        for (int i = 0; i <= builder.aRpt.getCount() - 1; i++) {
            if (builder.aRpt.getElement(i) instanceof RptFormattedText) {
                // Formatted text is wrapped in begin and end format marker boxes around its words.
                RptBeginFormat lBeginRpt = new RptBeginFormat(((builder.aRpt.getElement(i) instanceof RptFormattedText) ? (RptFormattedText) builder.aRpt.getElement(i) : null).getFormat());
                builder.AppendRpt(lBeginRpt);
                builder.FormatText(builder.aRpt.getElement(i).getText());
                // The end marker is built from its begin marker, which pairs the two.
                RptEndFormat lEndRpt = new RptEndFormat(lBeginRpt);
                builder.AppendRpt(lEndRpt);
            } else if ((builder.aRpt.getElement(i) instanceof RptText) ? !(builder.aRpt.getElement(i) instanceof RptMacro) : false) {
                builder.FormatText(builder.aRpt.getElement(i).getText());
            } else {
                builder.AppendRpt(builder.aRpt.getElement(i));
            }
        }
    }

    protected FmtBox MakeBox(RptElement aRpt) {
        FmtBox Result = null;
        Result = new FmtBox(aRpt);
        // The order of the instanceof tests decides which construction an element gets; lines and
        // paragraphs build their own children, other groups get one child box per element, and
        // everything else stays a leaf.
        if (aRpt instanceof RptLines) {
            MakeLinesBox((aRpt instanceof RptLines) ? (RptLines) aRpt : null, Result);
        } else if (aRpt instanceof RptParagraph) {
            MakeParagraphBox((aRpt instanceof RptParagraph) ? (RptParagraph) aRpt : null, Result);
        } else if (aRpt instanceof RptGroup) {
            RptGroup lRptGroup = (aRpt instanceof RptGroup) ? (RptGroup) aRpt : null;
            for (int i = 0; i <= lRptGroup.getCount() - 1; i++) {
                FmtBox lBox = MakeBox(lRptGroup.getElement(i));
                Result.Add(lBox);
            }
        }
        return Result;
    }

    protected void UnplaceBox(FmtBox aBox) {
        /// Clears the offsets of the children of aBox.
        int j = 0;
        // Offsets must start at zero because PlaceBox adds to the existing secondary offset; stale
        // offsets would otherwise accumulate each time a box is formatted again.
        for (j = 0; j <= aBox.getCount() - 1; j++) {
            aBox.getBox(j).getOffset().Clear();
        }
    }

    /**
     * Does nothing here; FormatBox calls it before formatting the children, so a subclass can
     * override it.
     */
    protected void PreFormatBox(FmtBox aBox, int aWidth) {
    }

    protected ArrayList<FmtBox> UnFormatParagraph(FmtBox aBox, int aWidth) {
        ArrayList<FmtBox> Result = null;
        Result = new ArrayList<FmtBox>();
        // Flattens a paragraph back into one run of boxes: the boxes of each existing line are
        // taken out and followed by a word break, and other children pass through as they are.
        // This lets a paragraph already laid out in lines be re-flowed from scratch.
        for (int i = 0; i <= aBox.getCount() - 1; i++) {
            if ((aBox.getBox(i) == null ? null : aBox.getBox(i).getElement()) instanceof RptParagraphLine) {
                ArrayList<FmtBox> items = aBox.getBox(i).getBoxes();
                if (items != null) {
                    Result.addAll(items);
                }
                // The word break is told whether the paragraph's internal horizontal alignment is
                // 0.
                RptWordBreak lHBreak = new RptWordBreak(aBox.getIntAlign().Horizontal == 0);
                FmtBox lBox = MakeBox(lHBreak);
                Result.add(lBox);
            } else {
                Result.add(aBox.getBox(i));
            }
        }
        return Result;
    }

    protected void PostFormatParagraph(FmtBox aBox, int aWidth) {
        /// Re-flows the boxes of a paragraph into lines that fit
        /// into aWidth.
        ParagraphLayout layout = new ParagraphLayout();
        layout.aBox = aBox;
        layout.aWidth = aWidth;
        // The fill side restarts left to right for every paragraph, so each paragraph's lines
        // alternate from the same starting side.
        ffFillingLeftToRight = true;
        ArrayList<FmtBox> lBoxes = UnFormatParagraph(layout.aBox, layout.aWidth);
        // With nothing to flow, the box keeps its children and no empty line is added.
        if ((lBoxes == null) ? true : lBoxes.size() == 0) {
            return;
        }
        // The old children are dropped and replaced by new line boxes, which BeginHBox appends to
        // aBox.
        layout.aBox.getBoxes().clear();
        layout.BeginHBox();
        for (int i = 0; i <= lBoxes.size() - 1; i++) {
            // Greedy wrapping: a box that would overflow a non-empty line starts a new one.
            // Example: width 10, a line holding boxes 4 and 3 wide and a next box 4 wide: 7 + 4 =
            // 11 > 10, so that box opens a new line.
            if (layout.TestBreak(lBoxes.get(i).getWidth())) {
                layout.EndHBox();
                layout.BeginHBox();
            }
            layout.HBox.Add(lBoxes.get(i));
            layout.HBoxWidth = layout.HBoxWidth + lBoxes.get(i).getWidth();
            layout.HBoxCount++;
        }
        // the last line keeps its boxes left-aligned instead of expanded
        layout.HBox.getExtAlign().Horizontal = 1;
        for (FmtBox lBox : layout.HBox.getBoxes()) {
            // Only expanding boxes, alignment 0, are switched to alignment 1; boxes with other
            // alignments keep theirs.
            if (lBox.getExtAlign().Horizontal == 0) {
                lBox.getExtAlign().Horizontal = 1;
            }
        }
        layout.EndHBox();
        // The line boxes are formatted here because they were created after FormatBox had already
        // recursed into the paragraph's original children.
        for (int i = 0; i <= layout.aBox.getCount() - 1; i++) {
            FormatBox(layout.aBox.getBox(i), layout.aWidth);
        }
    }

    protected void PostFormatTable(FmtBox aBox, int aWidth) {
        /// Adjusts widths of columns and spanned cells within a table
        /// based on grid information contained in the rows and
        /// adjusts positions of cells within their rows accordingly.
        RptTable lTable = (RptTable) aBox.getElement();
        // First pass: each column takes the width of its widest single-column cell; cells spanning
        // columns are only noted here.
        int[] lColWidths = Utils.NewIntArray(lTable.getColCount(), 0);
        // The gap between adjacent cells is the length of the table's cell gap string, or 0 when
        // there is none.
        int lGap = lTable.getCellGap() == null ? 0 : lTable.getCellGap().length();
        boolean lMultiColumns = false;
        for (FmtBox lBox : aBox.getBoxes()) {
            if (lBox.getElement() instanceof RptRow) {
                for (FmtBox cBox : lBox.getBoxes()) {
                    if (cBox.getElement() instanceof RptCell) {
                        RptCell lCell = (cBox.getElement() instanceof RptCell) ? (RptCell) cBox.getElement() : null;
                        if (lCell.getFromColumn() == lCell.getToColumn()) {
                            lColWidths[lCell.getFromColumn()] = Math.max(lColWidths[lCell.getFromColumn()], cBox.getWidth());
                        } else {
                            lMultiColumns = true;
                        }
                    }
                }
            }
        }
        if (lMultiColumns) {
            for (FmtBox lBox : aBox.getBoxes()) {
                if (lBox.getElement() instanceof RptRow) {
                    for (FmtBox cBox : lBox.getBoxes()) {
                        if (cBox.getElement() instanceof RptCell) {
                            RptCell lCell = (cBox.getElement() instanceof RptCell) ? (RptCell) cBox.getElement() : null;
                            // Second pass: any width a spanned cell needs beyond its columns
                            // before the last (and the gaps after them) is pushed onto its last
                            // column. Example: a cell 12 wide spanning columns 3 and 4, with column
                            // 3 at 5 and a gap of 1, makes column 4 at least 6.
                            if (lCell.getFromColumn() < lCell.getToColumn()) {
                                int lPreWidth = 0;
                                for (int i = lCell.getFromColumn(); i <= lCell.getToColumn() - 1; i++) {
                                    lPreWidth = lPreWidth + lColWidths[i] + lGap;
                                }
                                lColWidths[lCell.getToColumn()] = Math.max(lColWidths[lCell.getToColumn()], cBox.getWidth() - lPreWidth);
                            }
                        }
                    }
                }
            }
        }
        int lWidth = 0;
        // The table width is the sum of the final column widths.
        for (int i = 0; i <= lColWidths.length - 1; i++) {
            lWidth = lWidth + lColWidths[i];
        }
        // Third pass: every cell is resized to cover its columns. Example: columns 5 and 6 wide
        // with gap 1 give a cell spanning both 1 + 5 + 6 = 12.
        for (FmtBox lBox : aBox.getBoxes()) {
            if (lBox.getElement() instanceof RptRow) {
                int lNextLeft = 0;
                for (FmtBox cBox : lBox.getBoxes()) {
                    if (cBox.getElement() instanceof RptCell) {
                        RptCell lCell = (cBox.getElement() instanceof RptCell) ? (RptCell) cBox.getElement() : null;
                        // A spanning cell covers its columns and the cell gaps between them.
                        int lSpan = (lCell.getToColumn() - lCell.getFromColumn()) * lGap;
                        for (int i = lCell.getFromColumn(); i <= lCell.getToColumn(); i++) lSpan = lSpan + lColWidths[i];
                        cBox.setWidth(lSpan);
                    }
                    // Every child of the row, cell or not, is placed where the previous one ends,
                    // so its left is the sum of the widths before it in the row.
                    cBox.setLeft(lNextLeft);
                    lNextLeft = lNextLeft + cBox.getWidth();
                }
            }
        }
        aBox.setWidth(lWidth);
    }

    protected void PostFormatBox(FmtBox aBox, int aWidth) {
        // Only paragraphs and tables get post-processing; it runs after their children are
        // formatted and before the box itself is measured.
        if ((aBox == null ? null : aBox.getElement()) instanceof RptParagraph) {
            PostFormatParagraph(aBox, aWidth);
        } else if ((aBox == null ? null : aBox.getElement()) instanceof RptTable) {
            PostFormatTable(aBox, aWidth);
        }
    }

    protected void FillBox(FmtBox aBox) {
        /// Fills free primary direction space in aBox by increasing
        /// box lengths of expanding children.
        int i = 0;
        int j = 0;
        int lGap = 0;
        int lFill = 0;
        ArrayList<FmtBox> lFillList = new ArrayList<FmtBox>();
        int lDir = aBox.getPrimaryDirection();
        for (i = 0; i <= aBox.getCount() - 1; i++) {
            // Children aligned 0 along the primary direction are the expanding ones that share the
            // free space.
            if (aBox.getBox(i).getExtAlign().getAlignment(lDir) == 0) {
                lFillList.add(aBox.getBox(i));
            }
        }
        if (lFillList.size() > 0) {
            // Free space is split evenly and the remainder is handed out one cell at a time in
            // FillIndex order. Example: 7 free cells over 3 boxes gives each 2, plus 1 more to the
            // first in fill order.
            lGap = aBox.getExtLengths().getLength(lDir) - aBox.getIntLengths().getLength(lDir);
            lFill = lGap / lFillList.size();
            lGap = lGap % lFillList.size();
            // When the children already overflow, the difference is negative, both parts are 0 or
            // less, and nothing is resized.
            if ((lFill > 0) ? true : lGap > 0) {
                for (i = 0; i <= lFillList.size() - 1; i++) {
                    j = FillIndex(i, lFillList.size());
                    FmtBox lBox = lFillList.get(j);
                    lBox.getExtLengths().setLength(lDir, lBox.getExtLengths().getLength(lDir) + lFill);
                    if (lGap > 0) {
                        lBox.getExtLengths().setLength(lDir, lBox.getExtLengths().getLength(lDir) + 1);
                        lGap--;
                    }
                    // A grown box is marked aligned 1, so a later FillBox run no longer counts it
                    // as expanding.
                    lBox.getExtAlign().setAlignment(lDir, 1);
                }
            }
            // The side flips for every box that has expanding children, even with no space to
            // share, so with fill style 2 successive boxes start filling from opposite ends.
            ffFillingLeftToRight = !ffFillingLeftToRight;
        }
        // The children are refilled and re-placed because the lengths changed above. MeasureInt
        // then reflects the new child sizes. A leaf has no list.
        if (aBox.getBoxes() != null) for (FmtBox lBox : aBox.getBoxes()) {
            UnplaceBox(lBox);
            FillBox(lBox);
            JustifyBox(lBox);
            PlaceBox(lBox);
            MeasureIntPlaced(lBox);
        }
        MeasureInt(aBox);
    }

    protected void JustifyBox(FmtBox aBox) {
        /// Justifies children boxes within the secondary direction
        /// space of aBox.
        int lDir = aBox.getSecondaryDirection();
        for (int i = 0; i <= aBox.getCount() - 1; i++) {
            // Alignment 0 stretches the child across the whole parent at offset 0, 1 puts it at
            // the start, 2 centres it with any odd cell left at the end side, and 3 puts it at the
            // end; other values leave the offset as it is. Example: a child 4 long centred in a
            // parent 9 long gets offset (9 - 4) / 2 = 2.
            switch (aBox.getBox(i).getExtAlign().getAlignment(lDir)) {
                case 0:
                    aBox.getBox(i).getOffset().setLength(lDir, 0);
                    aBox.getBox(i).getExtLengths().setLength(lDir, aBox.getExtLengths().getLength(lDir));
                    break;
                case 1:
                    aBox.getBox(i).getOffset().setLength(lDir, 0);
                    break;
                case 2:
                    aBox.getBox(i).getOffset().setLength(lDir,
                            (aBox.getExtLengths().getLength(lDir) - aBox.getBox(i).getExtLengths().getLength(lDir)) / 2);
                    break;
                case 3:
                    aBox.getBox(i).getOffset().setLength(lDir, aBox.getExtLengths().getLength(lDir) - aBox.getBox(i).getExtLengths().getLength(lDir));
                    break;
                default:
                    break;
            }
        }
        MeasureInt(aBox);
    }

    protected void PlaceBox(FmtBox aBox) {
        int i = 0;
        int lPrimDir = 0;
        int lOthrDir = 0;
        FmtLengths lOff = aBox.getIntOffset().Copy();
        lPrimDir = aBox.getPrimaryDirection();
        lOthrDir = aBox.getSecondaryDirection();
        // Children follow one another along the primary direction from the box's internal offset,
        // each advancing it by its external length, and each is shifted across by the internal
        // offset's secondary part on top of the offset JustifyBox gave it. Example: internal
        // offset 0 and children 3 and 5 long get primary offsets 0 and 3.
        for (i = 0; i <= aBox.getCount() - 1; i++) {
            aBox.getBox(i).getOffset().setLength(lPrimDir, lOff.getLength(lPrimDir));
            lOff.setLength(lPrimDir, lOff.getLength(lPrimDir) + aBox.getBox(i).getExtLengths().getLength(lPrimDir));
            aBox.getBox(i).getOffset().setLength(lOthrDir, aBox.getBox(i).getOffset().getLength(lOthrDir) + lOff.getLength(lOthrDir));
        }
    }

    protected void BeginFormat() {
        ClearContext();
    }

    protected void EndFormat() {
    }

    protected void FormatBox(FmtBox aBox, int aWidth) {
        /// fills bottom-up by using integrated lengths and alignments
        /// to determine sizes and offsets of boxes.
        if (aBox == null) {
            return;
        }
        BeginBox(aBox);
        try {
            // Offsets are cleared first so that formatting a box again starts from scratch.
            UnplaceBox(aBox);
            PreFormatBox(aBox, aWidth);
            // Children are formatted before their parent, so the parent's measurements can use
            // their final lengths.
            for (int i = 0; i <= aBox.getCount() - 1; i++) {
                FormatBox(aBox.getBox(i), aWidth);
            }
            PostFormatBox(aBox, aWidth);
            // Order matters: fixed dimensions set the external lengths, MeasureInt sums the
            // children, then unset lengths are derived from content before free space is filled.
            MeasureExt(aBox);
            MeasureInt(aBox);
            MeasureIntToExt(aBox);
            // A box whose primary direction is 1, the vertical one, takes the full width when
            // aWidth is not negative, so alignment 0 can stretch its children across it.
            if ((aWidth < 0) ? false : aBox.getPrimaryDirection() == 1) {
                aBox.setWidth(aWidth);
            }
            FillBox(aBox);
            JustifyBox(aBox);
            PlaceBox(aBox);
        } finally {
            EndBox(aBox);
        }
    }

    protected int GetFreeWidth() {
        int Result = 0;
        // A null length counts as 0; the -1 default passes through as a width without limit.
        Result = (fPageLengths.Horizontal != null ? fPageLengths.Horizontal : 0);
        return Result;
    }
    protected int GetFreeHeight() {
        int Result = 0;
        Result = (fPageLengths.Vertical != null ? fPageLengths.Vertical : 0);
        return Result;
    }
    protected void PlaceTo(FmtBox aBox, FmtLengths aAbsOffset) {
        // Turns relative offsets into absolute ones top-down: each child's absolute offset is the
        // parent's absolute offset plus its own relative one. It overwrites the relative offsets
        // it reads, so running it twice on one tree would add them again.
        aBox.setOffset(aAbsOffset.Copy());
        for (int i = 0; i <= aBox.getCount() - 1; i++) {
            PlaceTo(aBox.getBox(i), FmtLengths.AddLengths(aAbsOffset, aBox.getBox(i).getOffset()));
        }
    }

    protected void BeginPaginate() {
        // Earlier pages and context are cleared, then header and footer are taken from the report,
        // because no box is on the stack yet when the first page begins.
        fPages.clear();
        ClearContext();
        ffCurrentHeader = fReport.getHeader();
        ffCurrentFooter = fReport.getFooter();
    }

    protected void EndPaginate() {
    }

    protected void BeginPage() {
        // Starting from 0 after ClearContext, the first page is numbered 1.
        ffPageNumber++;
        // Formatting the header runs EndBox, which clears the current footer, so it is kept here.
        RptGroup lFooter = ffCurrentFooter;
        // The page box has no element, stacks its children vertically and is sized to the
        // configured page lengths.
        FmtBox lPage = new FmtBox(null);
        lPage.setPrimaryDirection(1);
        lPage.getIntAlign().Vertical = 0;
        lPage.setOffset(fPageOffset.Copy());
        lPage.setExtLengths(fPageLengths.Copy());
        ffCurrentPage = lPage;
        // Free height starts at the page height and loses the header and footer heights. Example:
        // a page of 60 lines with a 3-line header and a 2-line footer leaves 55.
        ffPageFreeHeight = GetFreeHeight();
        ffPageBoxesCount = 0;
        if (ffCurrentHeader != null) {
            FmtBox lBox = MakeBox(ffCurrentHeader);
            FormatBox(lBox, GetFreeWidth());
            // Only the header is added now, so it comes first; the footer box is kept aside for
            // EndPage to add after the body.
            ffCurrentPage.Add(lBox);
            ffCurrentHeaderBox = lBox;
            ffPageFreeHeight = ffPageFreeHeight - lBox.getHeight();
        }
        if (lFooter != null) {
            FmtBox lBox = MakeBox(lFooter);
            FormatBox(lBox, GetFreeWidth());
            ffCurrentFooterBox = lBox;
            ffPageFreeHeight = ffPageFreeHeight - lBox.getHeight();
        }
    }

    protected void NewPage() {
        // A page with no boxes yet is kept, so a break request at the top of a page does not
        // produce a blank page.
        if (ffPageBoxesCount > 0) {
            EndPage();
            BeginPage();
        }
    }

    protected void FormatPage(FmtBox aPage) {
        /// Measures and fills the boxes of a page and places them
        /// on absolute positions.
        MeasureInt(aPage);
        MeasureIntToExt(aPage);
        FillBox(aPage);
        PlaceBox(aPage);
        PlaceTo(aPage, fPageOffset);
    }

    protected void EndPage() {
        if (ffCurrentHeaderBox != null) {
        }
        if (ffCurrentFooterBox != null) {
            // The footer is added last, after the body boxes.
            ffCurrentPage.Add(ffCurrentFooterBox);
        }
        FormatPage(ffCurrentPage);
        fPages.add(ffCurrentPage);
        ffCurrentPage = null;
        UpdateContext();
    }

    protected boolean IsFree(int aHeight) {
        /// Tests whether aHeight still fits vertically on the current
        /// page.
        boolean Result = false;
        // A page height of zero or less counts as unlimited, so everything fits; otherwise the
        // height must not exceed the space left on the page.
        Result = (fPageLengths.Vertical == null ? false : fPageLengths.Vertical <= 0) ? true : aHeight <= ffPageFreeHeight;
        return Result;
    }

    protected boolean CanBreak(FmtBox aBox) {
        boolean Result = false;
        // Only groups stacked vertically can be split across pages; leaves and other groups move
        // as a whole.
        Result = !aBox.getIsGroup() ? false : aBox.getPrimaryDirection() == 1;
        return Result;
    }

    protected boolean CanPaginate(FmtBox aBox) {
        /// Fits aBox on current page or creates a new page if it needs
        /// be and it is allowed.
        /// Returns whether aBox can be placed on current page.
        /// Assumes aBox has been measured.
        boolean Result = false;
        // A report box whose vertical alignment is 0 reports false, so PaginateBox splits it into
        // its children when it can break.
        if ((aBox.getElement() instanceof RptReport) ? aBox.getElement().getVExtAlign() == 0 : false) {
            return false;
        }
        // Page break codes: -2 forces a new page, -1 or an unbreakable box starts a new page only
        // when the whole box does not fit, 0 asks for nothing, and a positive n keeps the first n
        // children together. Example: n = 2 with children 3 and 4 high needs 7 free lines.
        if (aBox.getPageBreak() == -2) {
            NewPage();
        } else if (((aBox.getPageBreak() == -1) ? true : !CanBreak(aBox))) {
            if (!IsFree(aBox.getHeight())) {
                NewPage();
            }
        } else if (aBox.getPageBreak() != 0) {
            int H = 0;
            for (int i = 0; i <= aBox.getPageBreak() - 1; i++) {
                H = H + aBox.getBox(i).getHeight();
            }
            if (!IsFree(H)) {
                NewPage();
            }
        }
        // Even on a fresh page the box may still not fit, in which case the caller splits it if it
        // can.
        Result = IsFree(aBox.getHeight());
        return Result;
    }

    protected void PaginateBox(FmtBox aBox) {
        // After Abort the remaining boxes are not placed at all.
        if (getAborted()) {
            return;
        }
        BeginBox(aBox);
        try {
            boolean lCanPaginate = CanPaginate(aBox);
            boolean lCanBreak = CanBreak(aBox);
            // A box that fits, or cannot be split, goes on the current page whole, even if it is
            // taller than the space left; otherwise its children are paginated one by one.
            if (((lCanPaginate) ? true : !lCanBreak)) {
                ffCurrentPage.Add(aBox);
                // The whole subtree is counted on the page, and the processed count skips the
                // descendants, minus one because BeginBox already counted this box.
                int lCount = aBox.getBoxCount();
                ffPageBoxesCount = ffPageBoxesCount + lCount;
                ffProcessedBoxes = ffProcessedBoxes + lCount - 1;
                ffPageFreeHeight = ffPageFreeHeight - aBox.getHeight();
            } else {
                for (int i = 0; i <= aBox.getCount() - 1; i++) {
                    PaginateBox(aBox.getBox(i));
                }
                // A split box counts as one page box besides its children.
                ffPageBoxesCount++;
            }
        } finally {
            EndBox(aBox);
        }
    }

    public void MakeBoxes() {
        /// Creates a hierarchy of FmtBox objects for the report
        /// and its elements.
        fState = 1;
        fBoxes = MakeBox(fReport);
        // The total feeds progress notifications.
        fBoxCount = fBoxes.getBoxCount();
    }

    public void FormatBoxes() {
        /// Formats the boxes made by MakeBoxes to the free page width.
        BeginFormat();
        try {
            fState = 2;
            FormatBox(fBoxes, GetFreeWidth());
            // Recounted because paragraph re-flow replaces word children with line boxes and adds
            // word break boxes.
            fBoxCount = fBoxes.getBoxCount();
        } finally {
            EndFormat();
        }
    }

    public void PaginateBoxes() {
        /// Splits the formatted boxes into pages.
        fState = 3;
        BeginPaginate();
        // The first page is opened before the tree is walked; the finally block closes the last
        // open page even when pagination throws or is aborted.
        BeginPage();
        try {
            PaginateBox(fBoxes);
        } finally {
            EndPage();
            EndPaginate();
        }
    }

    public void Format() {
        /// Makes, formats and paginates the boxes, listing them to
        /// files after each step when a log file name prefix is set.
        MakeBoxes();
        if (logFileNamePrefix != null) {
            ListBoxes(logFileNamePrefix + "MakeBoxes.txt");
        }
        FormatBoxes();
        if (logFileNamePrefix != null) {
            ListBoxes(logFileNamePrefix + "FormatBoxes.txt");
        }
        PaginateBoxes();
        if (logFileNamePrefix != null) {
            ListBoxes(logFileNamePrefix + "PaginateBoxes.txt", getPages());
        }
        // State returns to 0 after steps 1, 2 and 3 set by MakeBoxes, FormatBoxes and
        // PaginateBoxes.
        fState = 0;
    }

    public void Abort() {
        /// Requests the pagination to stop.
        fAborted = true;
    }

    public ArrayList<String> ListBox(FmtBox aBox, int aLevel) {
        ArrayList<String> Result = null;
        // The lister goes through BeginBox and EndBox, so listing also fires progress
        // notifications and raises the processed count.
        final BoxLister lister = new BoxLister();
        lister.formatter = this;
        lister.lList = new ArrayList<String>();
        lister.AddBox(aBox, aLevel);
        Result = lister.lList;
        return Result;
    }

    public ArrayList<String> ListBoxes(Iterable<FmtBox> aBoxes, int aLevel) {
        ArrayList<String> Result = null;
        Result = new ArrayList<String>();
        if (aBoxes != null) {
            // Each box, for example each page, is listed in turn starting at aLevel, and the
            // listings are joined in order.
            for (FmtBox lBox : aBoxes) {
                ArrayList<String> lList = ListBox(lBox, aLevel);
                if (lList != null) {
                    Result.addAll(lList);
                }
            }
        }
        return Result;
    }

    public void ListBoxes(String aFileName) {
        // Lists the whole formatted tree from its root.
        ArrayList<String> lList = ListBox(fBoxes, 0);
        File.WriteLines(aFileName, lList, null);
    }

    public void ListBoxes(String aFileName, Iterable<FmtBox> aBoxes) {
        // Used for pages, which are separate root boxes outside the tree held in fBoxes.
        ArrayList<String> lList = ListBoxes(aBoxes, 0);
        File.WriteLines(aFileName, lList, null);
    }

    public RptReport getReport() {
        return fReport;
    }

    public Calendar getReportDate() {
        return fReport.getDateTime();
    }

    /// <summary>Number of characters to be indented per hierarchy
    /// level to display a tree element.</summary>
    /// <summary>The default is 2.</summary>
    public int getTreeIndent() {
        return fTreeIndent;
    }

    public void setTreeIndent(int value) {
        fTreeIndent = value;
    }

    /// <summary>When set, maps report text macros in place of
    /// MapMacro.</summary>
    public RptMacroMapper getMacroMapper() {
        return fMacroMapper;
    }

    public void setMacroMapper(RptMacroMapper value) {
        fMacroMapper = value;
    }

    /// <summary>Governs the order in which expanding boxes receive
    /// free space in each row.</summary>
    /// <summary>The default is 2.</summary>
    public int getFillStyle() {
        return fFillStyle;
    }

    public void setFillStyle(int value) {
        fFillStyle = value;
    }

    /**
     * 0 when idle; 1, 2 and 3 while making, formatting and paginating the boxes.
     */
    public int getState() {
        return fState;
    }

    public void setState(int value) {
        fState = value;
    }

    public FmtLengths getPageLengths() {
        return fPageLengths;
    }

    public boolean getAborted() {
        return fAborted;
    }

    public void setAborted(boolean value) {
        fAborted = value;
    }

    public FmtNotify getOnNotify() {
        return fOnNotify;
    }

    public void setOnNotify(FmtNotify value) {
        fOnNotify = value;
    }

    public FmtBox getBoxes() {
        return fBoxes;
    }

    public ArrayList<FmtBox> getPages() {
        return fPages;
    }

    public FmtBox getPage(int aIdx) {
        // aIdx is zero-based over the pages in the order they were closed.
        return fPages.get(aIdx);
    }

    /// Defaults to 1
    public int getFirstPageNumber() {
        return fFirstPageNumber;
    }

    public void setFirstPageNumber(int value) {
        fFirstPageNumber = value;
    }

    public String getLogFileNamePrefix() {
        return logFileNamePrefix;
    }

    public void setLogFileNamePrefix(String value) {
        logFileNamePrefix = value;
    }

    RptReport fReport;
    FmtBox fBoxes;
    FmtLengths fPageOffset;
    FmtLengths fPageLengths;
    int fTreeIndent;
    RptMacroMapper fMacroMapper;
    /**
     * Total boxes in the tree, passed to the progress callback.
     */
    int fBoxCount;
    int fFirstPageNumber;
    FmtNotify fOnNotify;
    ArrayList<FmtBox> fPages;
    boolean fAborted;
    int fState;
    int fFillStyle;
    /**
     * The ff fields below are per-run context that ClearContext resets.
     */
    int ffPageNumber;
    FmtBox ffCurrentPage;
    RptGroup ffCurrentHeader;
    RptGroup ffCurrentFooter;
    FmtBox ffCurrentHeaderBox;
    FmtBox ffCurrentFooterBox;
    RptSection ffCurrentSection;
    RptSection ffCurrentTable;
    Stack<FmtBox> ffBoxStack;
    /**
     * Lines still free on the current page after header, footer and placed boxes.
     */
    int ffPageFreeHeight;
    int ffProcessedBoxes;
    /**
     * Boxes placed on the current page; NewPage only acts when it is above 0.
     */
    int ffPageBoxesCount;
    /**
     * Fill side used by FillIndex under fill style 2.
     */
    boolean ffFillingLeftToRight;
    String logFileNamePrefix;
}
