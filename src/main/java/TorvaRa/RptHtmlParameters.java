/*
 * Holds the text an HTML writer places around a report: head, style, script and foot strings, plus
 * the tree indent. Head fills the head template, putting the HTML-escaped title at {0} and Style()
 * at {1}. The constructor sets placeholder text for each field.
 */
package TorvaRa;

public class RptHtmlParameters {

	String fHtmlTitle;
	String fHtmlHead;
	String fHtmlStyle;
	String fHtmlScript;
	String fHtmlFoot;
	int fTreeIndent;

	/**
	 * Returns null for every tag, so composite pieces are written without a class span.
	 */
	public String TagMapper(int aTag) {
		String Result = null;
		Result = null;
		return Result;
	}

	public String Style() {
		String Result = null;
		Result = fHtmlStyle;
		return Result;
	}

	public String Script() {
		String Result = null;
		Result = fHtmlScript;
		return Result;
	}

	public String Head() {
		String Result = null;
		// A null title stays null instead of being escaped.
		String lTitle = (fHtmlTitle == null) ? null : Utils.HtmlString(fHtmlTitle);
		Result = RemObjects.Elements.RTL.String.Format(fHtmlHead, new Object[] { lTitle, Style() });
		return Result;
	}

	public String Foot() {
		String Result = null;
		Result = fHtmlFoot;
		return Result;
	}

	public String getHtmlTitle() {
		return fHtmlTitle;
	}

	public void setHtmlTitle(String value) {
		fHtmlTitle = value;
	}

	public String getHtmlHead() {
		return fHtmlHead;
	}

	public void setHtmlHead(String value) {
		fHtmlHead = value;
	}

	public String getHtmlStyle() {
		return fHtmlStyle;
	}

	public void setHtmlStyle(String value) {
		fHtmlStyle = value;
	}

	public String getHtmlScript() {
		return fHtmlScript;
	}

	public void setHtmlScript(String value) {
		fHtmlScript = value;
	}

	public String getHtmlFoot() {
		return fHtmlFoot;
	}

	public void setHtmlFoot(String value) {
		fHtmlFoot = value;
	}

	public int getTreeIndent() {
		return fTreeIndent;
	}

	public void setTreeIndent(int value) {
		fTreeIndent = value;
	}

	public RptHtmlParameters() {
		fHtmlTitle = "HTML Title";
		fHtmlHead = "HTML Head = Title: \"{0}\"; Style: \"{1}\"";
		fHtmlStyle = "HTML Style";
		fHtmlScript = "HTML Script";
		fHtmlFoot = "HTML Foot";
		// Passed by the writer as the indent argument to the tree pattern builders.
		fTreeIndent = 2;
	}
}
