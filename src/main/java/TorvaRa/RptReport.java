package TorvaRa;

import RemObjects.Elements.RTL.DateTime;

import java.util.Calendar;

/**
 * The whole report: a vertical group with a title, a date, the header and footer put on every
 * page, the page breaks of new sections and tables, and the tree pattern (RptTreePattern).
 */
public class RptReport extends RptGroup {

	RptGroup fHeader;
	RptGroup fFooter;
	Calendar fDateTime;
	int fSectionBreak;
	int fTableBreak;
	int fTreePattern;

	public RptReport(String aTitle) {
		super(1, null);
		setTitle(aTitle);
		fDateTime = DateTime.getUtcNow();
		fTreePattern = RptTreePattern.PlusMinus;
	}

	public RptGroup getHeader() {
		return fHeader;
	}

	public void setHeader(RptGroup value) {
		fHeader = value;
	}

	public RptGroup getFooter() {
		return fFooter;
	}

	public void setFooter(RptGroup value) {
		fFooter = value;
	}

	public Calendar getDateTime() {
		return fDateTime;
	}

	public int getSectionBreak() {
		return fSectionBreak;
	}

	public int getTableBreak() {
		return fTableBreak;
	}

	public int getTreePattern() {
		return fTreePattern;
	}

	public void setTreePattern(int value) {
		fTreePattern = value;
	}
}
