/*
 * Expands a compact tree-branch code string into drawn text and ties a tree text item to its
 * parent node. TreePattern maps each code character to a caller-supplied piece and pads it with
 * aIndent-1 filler copies. AllDotsPattern builds a row of dots using only the length of its text.
 * The constructor and accessors keep the parent link.
 */
package TorvaRa;

public class RptTree extends RptText {
	/**
	 * Code characters that TreePattern recognises; any other character is copied into the output
	 * unchanged.
	 */
	public static final char TreeNone = '%';
	public static final char TreeThru = '|';
	public static final char TreeLink = '*';
	public static final char TreeLast = '+';
	public static final char TreeLine = '-';

	//***************************************************************************
	// Utility Functions
	//***************************************************************************

	public static String TreePattern(int aIndent, String aText, String aNone, String aThru, String aLink, String aLast, String aLine) {
		String Result = null;

		Result = "";
		String lAdd = "";
		for (int i = 0; i < aText.length(); i++) {
			char lChar = '\0';

			lChar = aText.charAt(i);
			switch (lChar) {
				case TreeNone: {
					Result = RemObjects.Elements.RTL.String.op_Addition(Result, aNone);
					lAdd = aNone;
					break;
				}
				case TreeThru: {
					Result = RemObjects.Elements.RTL.String.op_Addition(Result, aThru);
					lAdd = aNone;
					break;
				}
				case TreeLink: {
					Result = RemObjects.Elements.RTL.String.op_Addition(Result, aLink);
					lAdd = aLine;
					break;
				}
				case TreeLast: {
					Result = RemObjects.Elements.RTL.String.op_Addition(Result, aLast);
					lAdd = aLine;
					break;
				}
				case TreeLine: {
					Result = RemObjects.Elements.RTL.String.op_Addition(Result, aLine);
					lAdd = aLine;
					break;
				}
				default: {
					Result = (Result == null) ? Character.toString(aText.charAt(i)) : RemObjects.Elements.RTL.__Extensions.ToString(Result) + Character.toString(aText.charAt(i));
					lAdd = aNone;
					break;
				}
			}
			// With aIndent of 1 or less this loop does not run, so each character becomes exactly
			// one piece.
			for (int j = 1; j <= aIndent - 1; j++) {
				Result = RemObjects.Elements.RTL.String.op_Addition(Result, lAdd);
			}
		}
		return Result;
	}

	/**
	 * Only the number of characters in aText matters: each one adds aDot followed by lSpace, which
	 * Utils.ChString builds from aIndent-1 and aSpace.
	 */
	public static String AllDotsPattern(int aIndent, String aText, String aDot, String aSpace) {
		String Result = null;
		if (RemObjects.Elements.RTL.String.op_Equality(aText, null)) {
			return null;
		}
		Result = "";
		String lSpace;
		lSpace = Utils.ChString((aIndent - 1), aSpace);
		for (int i = aText.length(); i >= 1; i--) {
			Result = RemObjects.Elements.RTL.String.op_Addition(RemObjects.Elements.RTL.String.op_Addition(Result, aDot), lSpace);
		}
		return Result;
	}

	//***************************************************************************
	// Constructor
	//***************************************************************************
	RptTreeParent fParent;

	public RptTree(String aText, RptTreeParent aParent) {
		super(aText);
		fParent = aParent;
	}

	//***************************************************************************
	// Properties
	//***************************************************************************

	public RptTreeParent getParent() {
		return fParent;
	}

	public void setParent(RptTreeParent value) {
		fParent = value;
	}

}
