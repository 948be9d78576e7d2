package TorvaRa;

/**
 * HTML text blocks that a writer emits before and after the report body. The constructor fills
 * every block with a fixed default string.
 */
public class RptHtmlParameters {

	String $_HtmlTitle;
	String $_HtmlHead;
	String $_HtmlStyle;
	String $_HtmlScript;
	String $_HtmlFoot;
	int $_TreeIndent;

	/**
	 * Always returns null, so WriteComposite writes the parts without a span wrapper. An override
	 * can return a CSS class for each tag.
	 */
	public String TagMapper(int aTag) {
		String Result = null;
		Result = null;
		return Result;
	}

	public String Style() {
		String Result = null;
		Result = $_HtmlStyle;
		return Result;
	}

	public String Script() {
		String Result = null;
		Result = $_HtmlScript;
		return Result;
	}

	/**
	 * HtmlHead is a format pattern: {0} receives the title passed through Utils.HtmlString (null
	 * when the title is null), and {1} receives Style(). The defaults give: HTML Head = Title:
	 * "HTML Title"; Style: "HTML Style".
	 */
	public String Head() {
		String Result = null;
		String lTitle = ($_HtmlTitle == null) ? null : Utils.HtmlString($_HtmlTitle);
		Result = RemObjects.Elements.RTL.String.Format($_HtmlHead, new Object[] { lTitle, Style() });
		return Result;
	}

	public String Foot() {
		String Result = null;
		Result = $_HtmlFoot;
		return Result;
	}

	public String getHtmlTitle() {
		return $_HtmlTitle;
	}

	public void setHtmlTitle(String value) {
		$_HtmlTitle = value;
	}

	public String getHtmlHead() {
		return $_HtmlHead;
	}

	public void setHtmlHead(String value) {
		$_HtmlHead = value;
	}

	public String getHtmlStyle() {
		return $_HtmlStyle;
	}

	public void setHtmlStyle(String value) {
		$_HtmlStyle = value;
	}

	public String getHtmlScript() {
		return $_HtmlScript;
	}

	public void setHtmlScript(String value) {
		$_HtmlScript = value;
	}

	public String getHtmlFoot() {
		return $_HtmlFoot;
	}

	public void setHtmlFoot(String value) {
		$_HtmlFoot = value;
	}

	public int getTreeIndent() {
		return $_TreeIndent;
	}

	public void setTreeIndent(int value) {
		$_TreeIndent = value;
	}

	public RptHtmlParameters() {
		$_HtmlTitle = "HTML Title";
		$_HtmlHead = "HTML Head = Title: \"{0}\"; Style: \"{1}\"";
		$_HtmlStyle = "HTML Style";
		$_HtmlScript = "HTML Script";
		$_HtmlFoot = "HTML Foot";
		// Indent width handed to the RptTree pattern builders.
		$_TreeIndent = 2;
	}
}
