/*
 * Accumulates report output in a string buffer that subclasses fill by implementing WrRptElement
 * with Wr and WrLn. AddReport opens the output once through WrBegin and writes each report, Finish
 * closes it through WrEnd, and getAsString or WriteToFile hand the text on. Macro keys such as
 * DATE or TIME_LONG are expanded from the current report's date, and tree parents receive short
 * ids on request.
 */
package TorvaRa;

import RemObjects.Elements.RTL.DateTime;
import RemObjects.Elements.RTL.Dictionary;
import RemObjects.Elements.RTL.Environment;
import RemObjects.Elements.RTL.File;
import RemObjects.Elements.RTL.ImmutableDictionary;
import RemObjects.Elements.RTL.TimeZone;

import java.util.Calendar;
import java.util.HashMap;

//***************************************************************************
// RptWriter - handle writing to output (file or string)
//***************************************************************************

public abstract class RptWriter {
	RptReport fReport;
	StringBuilder fBuild;
	/**
	 * True between the first AddReport and Finish; it limits WrBegin and WrEnd to one call each
	 * per output.
	 */
	boolean fActive;
	HashMap<RptTreeParent, String> fParents = new HashMap();
	int fParentIdNumber = 0;
	/**
	 * Ids are numbered in order of first request: the first new parent gets "P1", the next "P2",
	 * and asking again for a known parent returns its stored id. A null parent gets null.
	 */
	protected String AddParent(RptTreeParent aParent) {
		String Result = null;
		if (aParent == null) {
			Result = null;
		}
		else {
			if (!ImmutableDictionary.ContainsKey__$mapped__(fParents, aParent)) {
				fParentIdNumber++;
				String parentId = RemObjects.Elements.System.__Global.op_Addition("P", Utils.IntToStr(fParentIdNumber));
				if ((parentId != null ? 1 : 0) == 0) {
					if(fParents.containsKey(aParent)) fParents.remove(aParent);
				}
				else {
					fParents.put(aParent, parentId);
				}
			}
			Result = fParents.get(aParent);
		}
		return Result;
	}

	/**
	 * Resetting the counter makes the next new parent get "P1" again.
	 */
	protected void ClearParents() {
		fParentIdNumber = 0;
		Dictionary.RemoveAll__$mapped(fParents);
	}

	RptMacroMapper fMacroMapper = null;
	/**
	 * Keys are trimmed and upper-cased with the root locale, so " date_long " matches DATE_LONG;
	 * keys not listed give null. Every value comes from fReportDate in the local time zone.
	 */
	protected String MapMacro(String aKey) {
		String Result = null;
		String trimmed = null;
		trimmed = RemObjects.Elements.RTL.String.Trim__$mapped__(aKey, RemObjects.Elements.RTL.String.WhiteSpaceCharacters);
		aKey = trimmed.toUpperCase(java.util.Locale.ROOT);
		String lMapped;
		if (RemObjects.Elements.RTL.String.op_Equality(aKey, "DATE") ? true : RemObjects.Elements.RTL.String.op_Equality(aKey, "DATE_SHORT")) {
			lMapped = DateTime.ToShortDateString__$mapped__(fReportDate, TimeZone.getLocal());
		}
		else if (RemObjects.Elements.RTL.String.op_Equality(aKey, "DATE_LONG")) {
			lMapped = DateTime.ToLongPrettyDateString__$mapped__(fReportDate, TimeZone.getLocal());
		}
		else if (RemObjects.Elements.RTL.String.op_Equality(aKey, "TIME") ? true : RemObjects.Elements.RTL.String.op_Equality(aKey, "TIME_SHORT")) {
			// H is the 24-hour clock without a leading zero; TIME_LONG uses HH.
			lMapped = DateTime.ToString__$mapped____(fReportDate, "H:mm", TimeZone.getLocal());
		}
		else if (RemObjects.Elements.RTL.String.op_Equality(aKey, "TIME_LONG")) {
			lMapped = DateTime.ToString__$mapped____(fReportDate, "HH:mm:ss", TimeZone.getLocal());
		}
		else if (RemObjects.Elements.RTL.String.op_Equality(aKey, "DATETIME") ? true : RemObjects.Elements.RTL.String.op_Equality(aKey, "DATETIME_SHORT")) {
			// Combined forms reuse the single macros recursively and join them with one space.
			String lDate = MapMacro("DATE_SHORT");
			String dateShort = lDate == null ? null : RemObjects.Elements.RTL.__Extensions.ToString(lDate);
			lMapped = RemObjects.Elements.System.__Global.op_Addition((dateShort == null ? " " : dateShort + " "), MapMacro("TIME_SHORT"));
		}
		else if (RemObjects.Elements.RTL.String.op_Equality(aKey, "DATETIME_LONG")) {
			String lDate = MapMacro("DATE_LONG");
			String dateLong = lDate == null ? null : RemObjects.Elements.RTL.__Extensions.ToString(lDate);
			lMapped = RemObjects.Elements.System.__Global.op_Addition((dateLong == null ? " " : dateLong + " "), MapMacro("TIME_LONG"));
		}
		else {
			lMapped = null;
		}
		Result = lMapped;
		return Result;
	}

	/**
	 * A mapper set through setMacroMapper replaces the built-in mapping completely, including for
	 * the standard keys.
	 */
	protected String DoMapMacro(String aKey) {
		String Result = null;
		Result = fMacroMapper != null ? fMacroMapper.Invoke(aKey) : MapMacro(aKey);
		return Result;
	}

	protected HashMap<RptTreeParent, String> getParents() {
		return fParents;
	}

	Calendar fReportDate;
	/**
	 * The date defaults to the current time until a report supplies its own. Given a report, the
	 * constructor writes it and closes the output at once.
	 */
	public RptWriter(RptReport aReport) {
		fBuild = new StringBuilder();
		fActive = false;
		fReportDate = DateTime.getUtcNow();
		if (aReport != null) {
			AddReport(aReport);
			Finish();
		}
	}

	public abstract void WrRptElement(RptElement aElement);

	public void AddReport(RptReport aReport) {
		if (aReport == null) {
			return;
		}
		fReport = aReport;
		fReportDate = fReport.getDateTime();
		// Further reports added before Finish are appended without a second WrBegin.
		if (!fActive) {
			fActive = true;
			WrBegin();
		}
		WrRptElement(fReport);
	}

	public void Finish() {
		// Calling Finish again, or before any report, does nothing.
		if (fActive) {
			WrEnd();
			fActive = false;
		}
	}

	public void Wr(String aStr) {

		//NOTE our StringBuilder is non-nil
		if (!RemObjects.Elements.RTL.String.op_Equality(aStr, null)) {
			fBuild.append(aStr);
		}
	}

	public void WrLn(String aStr) {
		if (!RemObjects.Elements.RTL.String.op_Equality(aStr, null)) {
			Wr(aStr);
		}
		// The line break is written even when aStr is null, so WrLn(null) just ends a line.
		fBuild.append(Environment.getLineBreak());
	}

	/**
	 * Empty hooks for subclasses; AddReport invokes WrBegin and Finish invokes WrEnd.
	 */
	public void WrBegin() {
	}

	public void WrEnd() {
	}

	public void WrRptBegin() {
	}
	public void WrRptEnd() {
	}

	public void WriteToFile(String aFileName) {
		// Closes the output first so the WrEnd text is part of the file.
		Finish();
		File.WriteText(aFileName, getAsString(), null);
	}

	public RptReport getReport() {
		return fReport;
	}

	public String getAsString() {
		return RemObjects.Elements.RTL.__Extensions.ToString(fBuild);
	}

	//***************************************************************************
	// RptWriter Properties
	//***************************************************************************

	public RptMacroMapper getMacroMapper() {
		return fMacroMapper;
	}

	public void setMacroMapper(RptMacroMapper value) {
		fMacroMapper = value;
	}

}
