/*
 * Collects report elements in insertion order and offers builder methods that each create one
 * element, append it and return it so the caller can configure it further. Format/EndFormat and
 * Liner/EndLiner must be called in matching pairs. Each opener asserts nothing of its kind is open
 * and records itself. Each closer asserts one is open, links the new end element to it, then
 * clears it. Sections and tables are numbered from 1 in creation order by two counters. Clear
 * resets the list, the open markers and the counters together.
 */
package TorvaRa;

import RemObjects.Elements.Linq.__Extensions;
import RemObjects.Elements.RTL.List;

import java.util.ArrayList;

public class RptGroup extends RptText {

	/**
	 * Held here and returned by the overridden getDirection/setDirection; RptHorizontalGroup
	 * supplies 0.
	 */
	int fDirection;
	ArrayList<RptElement> fElements;
	/**
	 * Begin element opened by Format and not yet closed by EndFormat, or null. Only one may be
	 * open at a time, so formats cannot nest within one group.
	 */
	RptBeginFormat fLastFormat;
	RptBeginLiner fLastLiner;
	/**
	 * Last number handed out; 0 after Clear, so the next section or table gets 1.
	 */
	int fLastSectionNumber;
	int fLastTableNumber;

	@Override
	public int getDirection() {
		int Result = 0;
		Result = fDirection;
		return Result;
	}

	@Override
	public void setDirection(int aDirection) {
		fDirection = aDirection;
	}

	/**
	 * Clear must run before the copy, because it is what creates fElements; a null aElements
	 * leaves the group empty.
	 */
	public RptGroup(int aDirection, Iterable<RptElement> aElements) {
		super(null);
		fDirection = aDirection;
		Clear();
		if ((aElements != null)) {
			if ((aElements != null)) {
				fElements.addAll(__Extensions.ToList(aElements));
			}

		}

	}

	/**
	 * Replaces the list instead of emptying it, so a list obtained earlier from getElements keeps
	 * its old contents. Numbering restarts at 1 afterwards.
	 */
	public void Clear() {
		fElements = new ArrayList<RptElement>();
		fLastFormat = null;
		fLastLiner = null;
		fLastSectionNumber = 0;
		fLastTableNumber = 0;
	}

	public void Add(RptElement aElement) {
		fElements.add(aElement);
	}

	public RptText Wr(String aText) {
		RptText Result = null;
		Result = new RptText(aText);
		Add(Result);
		return Result;
	}

	/**
	 * A null image always throws AssertionError here, because the check is explicit code rather
	 * than a Java assert statement, so it does not depend on -ea.
	 */
	public RptImage Wr(IRptImage aImage, boolean aAutoScale, String aText)
			throws Throwable {
		RptImage Result = null;
		if (!((aImage != null))) {
			throw (Throwable) new AssertionError("(aImage <> nil)");
		}
		;
		Result = new RptImage(aImage, aText);
		Result.setAutoScale(aAutoScale);
		Add(Result);
		return Result;
	}

	public RptFormattedText Wr(String aText, RptFormatSettings aFormat) {
		RptFormattedText Result = null;
		Result = new RptFormattedText(aText, aFormat);
		Add(Result);
		return Result;
	}

	public RptComposite Wr(CompositeString aComposite) {
		RptComposite Result = null;
		Result = new RptComposite(aComposite);
		Add(Result);
		return Result;
	}

	public RptMacro WrMacro(String aText) {
		RptMacro Result = null;
		Result = new RptMacro(aText);
		Add(Result);
		return Result;
	}

	public RptTree Tree(String aText, RptTreeParent aParent) {
		RptTree Result = null;
		Result = new RptTree(aText, aParent);
		Add(Result);
		return Result;
	}

	/**
	 * Example: Format(a) followed by Format(b) throws on the second call; Format(a), EndFormat(),
	 * Format(b) succeeds.
	 */
	public RptBeginFormat Format(RptFormatSettings aFormat) throws Throwable {
		RptBeginFormat Result = null;
		if (!((fLastFormat == null))) {
			throw (Throwable) new AssertionError("(fLastFormat = nil)");
		}
		;
		Result = new RptBeginFormat(aFormat);
		Add(Result);
		fLastFormat = Result;
		return Result;
	}

	public RptEndFormat EndFormat() throws Throwable {
		RptEndFormat Result = null;
		if (!((fLastFormat != null))) {
			throw (Throwable) new AssertionError("(fLastFormat <> nil)");
		}
		;
		// The end element keeps a reference to its begin element, so a writer can reuse the same
		// settings when closing; the HTML writer reads them through getBeginFormat().getFormat().
		Result = new RptEndFormat(fLastFormat);
		Add(Result);
		fLastFormat = null;
		return Result;
	}

	/**
	 * Unlike Format, this method declares no throws clause: the failed check is caught and passed
	 * through rethrow, which lets the AssertionError reach the caller unchanged.
	 */
	public RptBeginLiner Liner(int aLines) {
		try {
			RptBeginLiner Result = null;
			if (!((fLastLiner == null))) {
				throw (Throwable) new AssertionError("(fLastLiner = nil)");
			}
			;
			Result = new RptBeginLiner(aLines);
			Add(Result);
			fLastLiner = Result;
			return Result;
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public RptEndLiner EndLiner() {
		try {
			RptEndLiner Result = null;
			if (!((fLastLiner != null))) {
				throw (Throwable) new AssertionError("(fLastLiner <> nil)");
			}
			;
			Result = new RptEndLiner(fLastLiner);
			Add(Result);
			fLastLiner = null;
			return Result;
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Direction 0 marks a horizontal fill; the HTML writer renders it as an hfill span, and
	 * direction 1 (VFill) as a vfill div.
	 */
	public RptFill HFill(int aStrength) {
		RptFill Result = null;
		Result = new RptFill(0, aStrength);
		Add(Result);
		return Result;
	}

	public RptFill VFill(int aStrength) {
		RptFill Result = null;
		Result = new RptFill(1, aStrength);
		Add(Result);
		return Result;
	}

	public RptLine NewLine(double aHeight) {
		RptLine Result = null;
		Result = new RptLine(aHeight);
		Add(Result);
		return Result;
	}

	public RptLine HalfLine() {
		RptLine Result = null;
		// Reads the static height at call time, so setHalfHeight affects later calls in every
		// group but not lines already created.
		Result = new RptLine(fHalfHeight);
		Add(Result);
		return Result;
	}

	public RptLines NewLines(String aText) {
		RptLines Result = null;
		Result = new RptLines(null);
		Result.setText(aText);
		Add(Result);
		return Result;
	}

	public RptParagraph NewParagraph(String aText) {
		RptParagraph Result = null;
		Result = new RptParagraph(null);
		Result.setText(aText);
		Add(Result);
		return Result;
	}

	public RptSection NewSection(String aTitle, int aPageBreak) {
		RptSection Result = null;
		// Incremented before use: after Clear, the third NewSection call gets number 3.
		fLastSectionNumber++;
		Result = new RptSection(aTitle, aPageBreak, fLastSectionNumber);
		Add(Result);
		return Result;
	}

	public RptTable NewTable(String aTitle, int aPageBreak) {
		RptTable Result = null;
		fLastTableNumber++;
		Result = new RptTable(aTitle, 0, aPageBreak, fLastTableNumber);
		Add(Result);
		return Result;
	}

	/**
	 * Static, so shared by all groups.
	 */
	static double fHalfHeight = 0.5;

	public static double getHalfHeight() {
		return fHalfHeight;
	}

	public static void setHalfHeight(double value) {
		fHalfHeight = value;
	}

	/**
	 * The title is stored as the inherited text.
	 */
	public String getTitle() {
		return getText();
	}

	public void setTitle(String value) {
		setText(value);
	}

	/**
	 * The live list is returned, so changes made through it alter the group directly.
	 */
	public ArrayList<RptElement> getElements() {
		return fElements;
	}

	public RptElement getElement(int aIdx) {
		return List.getItem__$mapped__(fElements, aIdx);
	}

	public int getCount() {
		// Reports 0 when the list is null instead of failing.
		return (fElements == null) ? 0 : fElements.size();
	}

	/**
	 * The unchecked generic cast lets any Throwable, checked ones included, escape without a
	 * throws clause. The RuntimeException return type lets callers write "throw rethrow(ex)" so
	 * the compiler treats the path as ending.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T {
		throw (T) thrown;
	}
}
