/*
 * Renders a report element tree as HTML through the base writer's Wr/WrLn output. WrRptElement
 * dispatches each element by runtime type to a Write method. Container writers call WriteGroup,
 * which passes every child back to WrRptElement, so the walk is depth-first in list order. Two
 * flags carry state through that walk: fInLiner, toggled by liner markers, adds an underlined
 * class to cells, and fInTable drops the paragraph tags around lines inside tables. Constructing
 * with a report writes it at once, with the parameters supplying head, style, script and foot.
 */
package TorvaRa;

import RemObjects.Elements.RTL.__Extensions;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class RptHtmlWriter extends RptWriter {

	RptHtmlParameters fParameters;
	/**
	 * True between an RptBeginLiner and an RptEndLiner; only WriteCell reads it.
	 */
	boolean fInLiner;
	/**
	 * True while a table's children are written; WriteLine reads it.
	 */
	boolean fInTable;

	/**
	 * True only when the element is non-null, the mask is non-zero and the element's alignment
	 * bits share a bit with it. Example: alignments 2 with mask 3 gives 2 & 3 = 2, true; mask 0
	 * always gives false.
	 */
	protected boolean ElementIsAligned(RptCell aElement, int aAlign) {
		boolean Result = false;
		class AlignedLocals {

			int aAlign;

			boolean IsAligned(RptElement aElement) {
				boolean Result = false;
				Result = false;
				if (((aElement != null) && (aAlign != 0))) {
					Result = (aElement.getAlignments() & aAlign) != 0;
				}

				return Result;
			}
		}
		;
		final AlignedLocals locals = new AlignedLocals();
		locals.aAlign = aAlign;
		Result = locals.IsAligned(aElement);
		return Result;
	}

	protected void WriteCell(RptCell aRpt) {
		// Both parts can appear at once: inside a liner with mask 3 matched, the tag becomes <td
		// class="underlined" style="text-align:right;">. Every cell ends with a non-breaking
		// space, so an empty cell still holds a character.
		String lStyle = (fInLiner) ? " class=\"underlined\"" : "";
		String lRight = (ElementIsAligned(aRpt, 3)) ? "text-align:right;" : "";
		if (!RemObjects.Elements.RTL.String.op_Equality(lRight, "")) {
			lStyle = RemObjects.Elements.RTL.String.op_Addition(lStyle, String.format(" style=\"%s\"", lRight));
		}

		Wr(String.format("<td%s>", lStyle));
		WriteGroup(aRpt);
		WrLn("&nbsp;</td>");
	}

	protected void WriteRow(RptRow aRpt) {
		Wr("<tr>");
		WriteGroup(aRpt);
		WrLn("</tr>");
	}

	protected void WriteLine(RptLine aRpt) {
		// Inside a table the line sits in cell markup, so no <p> wrapper is written around it.
		if (!fInTable) {
			Wr("<p>");
		}

		WriteGroup(aRpt);
		if (!fInTable) {
			WrLn("</p>");
		}

		WrLn(null);
	}

	protected void WriteLines(RptLines aRpt) {
		// A null result writes nothing at all. Each line is escaped on its own before joining, so
		// the <br/> separators are never escaped.
		ArrayList<String> lLines = Utils.BreakToLines(aRpt.getText());
		if (lLines == null) {
			return;
		}

		ArrayList<String> lHtmlLines = new ArrayList<String>();
		for (String lLine : lLines) {
			lHtmlLines.add(Utils.HtmlString(lLine));
		}

		Wr("<p>");
		Wr(RemObjects.Elements.RTL.String.Join("<br/>", lHtmlLines));
		WrLn("</p>");
	}

	protected void WriteParagraph(RptParagraph aRpt) {
		WrLn(null);
		Wr("<p>");
		// The paragraph's own text comes first, then its child elements, all inside one <p>.
		WriteText(aRpt.getText());
		WriteGroup(aRpt);
		WrLn("</p>");
	}

	protected void WriteTable(RptTable aRpt) {
		try {
			// The flag is reset and </table> written even when a child fails; the caught error is
			// rethrown only after that, so the table markup stays closed.
			WrLn("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
			fInTable = true;
			Throwable e = null;
			try {
				WriteGroup(aRpt);
			} catch (Throwable e_) {
				e = e_;
			}

			fInTable = false;
			WrLn("</table>");
			if ((e != null)) {
				throw e;
			}

		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	protected void WriteSection(RptSection aRpt) {
		WrLn(null);
		Wr("<div class=\"section\">");
		WriteGroup(aRpt);
		WrLn("</div>");
	}

	/**
	 * A null element list writes nothing. If the iterator is Closeable it is closed after the loop
	 * even when a child failed, and the child's error is rethrown afterwards.
	 */
	protected void WriteGroup(RptGroup aRpt) {
		try {
			Iterable elements = aRpt.getElements();
			if ((elements != null)) {
				Iterator iterator = elements.iterator();
				if ((iterator != null)) {
					Throwable error = null;
					try {
						while (iterator.hasNext()) {
							RptElement lEl = (RptElement) iterator.next();
							WrRptElement(lEl);
						}

					} catch (Throwable e_) {
						error = e_;
					}

					if (((iterator instanceof Closeable)
							? (!(iterator instanceof Closeable) ? null : (Closeable) iterator) : null) != null) {
						(!(iterator instanceof Closeable) ? null : (Closeable) iterator).close();
					}

					if ((error != null)) {
						throw error;
					}

				}

			}

		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	protected void WriteText(String aText) {
		Wr(Utils.HtmlString(aText));
	}

	protected void WriteText(RptText aRpt) {
		WriteText(aRpt.getText());
	}

	protected void WriteImage(RptImage aRpt) {
		IRptImage lImage = aRpt.getImage();
		// A null text becomes an empty alt attribute.
		String lText = (RemObjects.Elements.RTL.String.op_Equality(aRpt.getText(), null)) ? ""
				: Utils.HtmlString(aRpt.getText());
		String lString = lImage.getImageString();
		WrLn(null);
		// With no image string, only the text is written in place of the <img> tag. Otherwise a
		// data URI is built from the type, e.g. type png gives src="data:image/png;base64,...".
		if (RemObjects.Elements.RTL.String.op_Equality(lString, null)) {
			WrLn(lText);
		} else {
			WrLn(String.format("<img src=\"data:image/%s;base64,%s\" alt=\"%s\"/>", lImage.getImageType(),
					lString, lText));
		}

	}

	protected void WriteMacro(RptMacro aRpt) {
		String lMapped = DoMapMacro(aRpt.getText());
		// An unmapped macro is shown by name in brackets, e.g. PAGE becomes [PAGE], and is escaped
		// like any other text.
		if (RemObjects.Elements.RTL.String.op_Equality(lMapped, null)) {
			lMapped = RemObjects.Elements.System.__Global.op_Addition(
					RemObjects.Elements.System.__Global.op_Addition("[", aRpt.getText()), "]");
		}

		WriteText(lMapped);
	}

	protected void BeginFormat(RptFormatSettings aFmt) {
		if ((aFmt == null)) {
			return;
		}

		// Size factor 1 gives a bare <span>. Any other factor becomes a percentage of 100 times
		// the factor, e.g. 1.5 gives 150 before FltToStr formats it; %% writes a literal percent
		// sign.
		String lFontSize = (aFmt.getSizeFactor() == 1) ? ""
				: String.format(" style=\"font-size: %s%%\"",
						Utils.FltToStr(100 * aFmt.getSizeFactor(), 2, true));
		String openTag = RemObjects.Elements.RTL.String.op_Addition("<span", lFontSize);
		String lTag = (openTag == null) ? null : __Extensions.ToString(openTag);
		Wr((lTag == null) ? ">" : lTag.concat(">"));
		// Opened as b, i, u; EndFormat closes u, i, b and then the span, so the tags nest
		// properly.
		if (aFmt.fBold) {
			Wr("<b>");
		}

		if (aFmt.fItalic) {
			Wr("<i>");
		}

		if (aFmt.fUnderlined) {
			Wr("<u>");
		}

	}

	protected void EndFormat(RptFormatSettings aFmt) {
		if ((aFmt == null)) {
			return;
		}

		if (aFmt.fUnderlined) {
			Wr("</u>");
		}

		if (aFmt.fItalic) {
			Wr("</i>");
		}

		if (aFmt.fBold) {
			Wr("</b>");
		}

		Wr("</span>");
	}

	protected void WriteFormattedText(RptFormattedText aRpt) {
		// The same settings object opens and closes, so the closing tags match the opening ones.
		BeginFormat(aRpt.getFormat());
		WriteText(aRpt);
		EndFormat(aRpt.getFormat());
	}

	protected void WriteComposite(RptComposite aRpt) {
		try {
			Iterable elements = aRpt.getComposite().getElements();
			if ((elements != null)) {
				Iterator iterator = elements.iterator();
				if ((iterator != null)) {
					Throwable error = null;
					try {
						while (iterator.hasNext()) {
							CompositeElement lEl = (CompositeElement) iterator.next();
							// Each piece's tag is mapped to a class. Only a non-null class wraps
							// the escaped string in a span, and with default parameters there is
							// none. The iterator is closed and errors rethrown as in WriteGroup.
							String lClass = fParameters.TagMapper(lEl.getTag());
							if (!RemObjects.Elements.RTL.String.op_Equality(lClass, null)) {
								Wr(String.format("<span class=\"%s\">", lClass));
							}

							WriteText(lEl.getStr());
							if (!RemObjects.Elements.RTL.String.op_Equality(lClass, null)) {
								Wr("</span>");
							}

						}

					} catch (Throwable e_) {
						error = e_;
					}

					if (((iterator instanceof Closeable)
							? (!(iterator instanceof Closeable) ? null : (Closeable) iterator) : null) != null) {
						(!(iterator instanceof Closeable) ? null : (Closeable) iterator).close();
					}

					if ((error != null)) {
						throw error;
					}

				}

			}

		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	protected void WriteFill(RptFill aRpt) {
		// Any direction other than 0 or 1 writes nothing.
		if (aRpt.getDirection() == 0) {
			Wr("<span class=\"hfill\"/>");
		} else if (aRpt.getDirection() == 1) {
			Wr("<div class=\"vfill\"/>");
		}

	}

	protected void WriteTreeParent(RptTreeParent aRpt) {
		// Registers the parent through AddParent and writes the returned id on an empty span.
		// Later tree nodes of this parent look that id up through getParents.
		Wr(String.format("<span id=\"%s\"/>", AddParent(aRpt)));
	}

	protected void WriteTree(RptTree aRpt) {
		// A node with null text writes nothing.
		if (RemObjects.Elements.RTL.String.op_Equality(aRpt.getText(), null)) {
			return;
		}

		String html = null;
		switch ( getReport().getTreePattern()) {
		// Lines and None both pass only &nbsp; fillers; a pattern outside this switch leaves html
		// null.
		case RptTreePattern.Lines:
		case RptTreePattern.None: {
			html = RptTree.TreePattern(fParameters.fTreeIndent, aRpt.getText(), "&nbsp;", "&nbsp;", "&nbsp;", "&nbsp;",
					"&nbsp;");
			break;
		}

		case RptTreePattern.PlusMinus: {
			html = RptTree.TreePattern(fParameters.fTreeIndent, aRpt.getText(), "&nbsp;", "|", "+", "+", "-");
			break;
		}

		case RptTreePattern.Dots: {
			html = RptTree.TreePattern(fParameters.fTreeIndent, aRpt.getText(), "&nbsp;", ".", ".", ".", "&nbsp;");
			break;
		}

		case RptTreePattern.AllDots: {
			html = RptTree.AllDotsPattern(fParameters.fTreeIndent, aRpt.getText(), ".", "&nbsp;");
			break;
		}

		case RptTreePattern.Unicode: {
			html = RptTree.TreePattern(fParameters.fTreeIndent, aRpt.getText(), "&nbsp;", "&#x2502;", "&#x251c;",
					"&#x2514;", "&#x2500;");
			break;
		}

		}
		String parentValue;
		// Only under the Lines pattern, and only for a node with a parent, is a data-dex-parent
		// attribute added, carrying the id WriteTreeParent recorded. If that parent was not
		// written earlier the lookup gives null and the attribute is left out. WrEnd adds the
		// script under the same pattern.
		boolean isJs = aRpt.getParent() != null && getReport().getTreePattern() == RptTreePattern.Lines;
		if (isJs) {
			HashMap<RptTreeParent, String> parents = getParents();
			RptTreeParent key = aRpt.getParent();
			parentValue = parents.get(key);

		} else
			parentValue = null;

		;
		String parentAttr = (!RemObjects.Elements.RTL.String.op_Equality(parentValue, null))
				? String.format(" data-dex-parent=\"%s\"", parentValue)
				: "";
		Wr(String.format("<span class=\"tree\"%s>%s</span>", parentAttr, html));
	}

	public RptHtmlWriter(RptReport aReport, RptHtmlParameters aParameters) {
		// A null report writes nothing here; fInLiner starts false.
		super(null);
		// A null aParameters is replaced by the defaults. The report is written once they are set.
		fParameters = (aParameters == null) ? new RptHtmlParameters() : aParameters;
		fInLiner = false;
		if (aReport != null) {
			AddReport(aReport);
			Finish();
		}
	}

	@Override
	public void WrBegin() {
		Wr(fParameters.Head());
	}

	@Override
	public void WrEnd() {
		// The script is written only for the Lines pattern and always before the foot.
		if (getReport().getTreePattern() == RptTreePattern.Lines) {
			Wr(fParameters.Script());
		}

		Wr(fParameters.Foot());
	}

	@Override
	public void WrRptElement(RptElement aRpt) {
		// Order matters: rows, cells, lines, paragraphs, tables and sections are all passed to
		// WriteGroup, so they are tested before RptGroup. RptGroup extends RptText, so it must be
		// tested before RptText, or a group would print only its text. Liner markers only toggle
		// fInLiner and write nothing. An end format reuses its begin element's settings. Types
		// matching no branch are skipped silently.
		if ((aRpt instanceof RptRow)) {
			WriteRow(!(aRpt instanceof RptRow) ? null : (RptRow) aRpt);
		} else if ((aRpt instanceof RptCell)) {
			WriteCell(!(aRpt instanceof RptCell) ? null : (RptCell) aRpt);
		} else if ((aRpt instanceof RptLine)) {
			WriteLine(!(aRpt instanceof RptLine) ? null : (RptLine) aRpt);
		} else if ((aRpt instanceof RptLines)) {
			WriteLines(!(aRpt instanceof RptLines) ? null : (RptLines) aRpt);
		} else if ((aRpt instanceof RptParagraph)) {
			WriteParagraph(!(aRpt instanceof RptParagraph) ? null : (RptParagraph) aRpt);
		} else if ((aRpt instanceof RptTable)) {
			WriteTable(!(aRpt instanceof RptTable) ? null : (RptTable) aRpt);
		} else if ((aRpt instanceof RptSection)) {
			WriteSection(!(aRpt instanceof RptSection) ? null : (RptSection) aRpt);
		} else if ((aRpt instanceof RptGroup)) {
			WriteGroup(!(aRpt instanceof RptGroup) ? null : (RptGroup) aRpt);
		} else if ((aRpt instanceof RptComposite)) {
			WriteComposite(!(aRpt instanceof RptComposite) ? null : (RptComposite) aRpt);
		} else if ((aRpt instanceof RptFormattedText)) {
			WriteFormattedText(!(aRpt instanceof RptFormattedText) ? null : (RptFormattedText) aRpt);
		} else if ((aRpt instanceof RptTreeParent)) {
			WriteTreeParent(!(aRpt instanceof RptTreeParent) ? null : (RptTreeParent) aRpt);
		} else if ((aRpt instanceof RptTree)) {
			WriteTree(!(aRpt instanceof RptTree) ? null : (RptTree) aRpt);
		} else if ((aRpt instanceof RptMacro)) {
			WriteMacro(!(aRpt instanceof RptMacro) ? null : (RptMacro) aRpt);
		} else if ((aRpt instanceof RptImage)) {
			WriteImage(!(aRpt instanceof RptImage) ? null : (RptImage) aRpt);
		} else if ((aRpt instanceof RptText)) {
			WriteText(!(aRpt instanceof RptText) ? null : (RptText) aRpt);
		} else if ((aRpt instanceof RptBeginFormat)) {
			BeginFormat((!(aRpt instanceof RptBeginFormat) ? null : (RptBeginFormat) aRpt).getFormat());
		} else if ((aRpt instanceof RptEndFormat)) {
			EndFormat((!(aRpt instanceof RptEndFormat) ? null : (RptEndFormat) aRpt).getBeginFormat().getFormat());
		} else if ((aRpt instanceof RptBeginLiner)) {
			fInLiner = true;
		} else if ((aRpt instanceof RptEndLiner)) {
			fInLiner = false;
		} else if ((aRpt instanceof RptFill)) {
			WriteFill(!(aRpt instanceof RptFill) ? null : (RptFill) aRpt);
		}

	}

	public RptHtmlParameters getParameters() {
		return fParameters;
	}

	public void setParameters(RptHtmlParameters value) {
		fParameters = value;
	}

	/**
	 * Lets the checked Throwables caught above propagate without a throws clause, exactly as in
	 * RptGroup.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T {
		throw (T) thrown;
	}
}
