/*
 * A text page kept as a list of lines that grows on demand, so text can be placed at any rectangle
 * position. Write with a rectangle pads the text to the rectangle's width and splices it into row
 * Top. WriteLiner fills only the blank positions of that row, and TrimPage strips trailing
 * whitespace from every line. Right and Bottom are inclusive, so AssureRect pads each row to Right
 * + 1 characters.
 */
package TorvaRa;

import RemObjects.Elements.ArrayUtils;
import RemObjects.Elements.RTL.ISequence_Extensions;
import RemObjects.Elements.RTL.List;

import java.util.ArrayList;

public class RptTextPage extends ArrayList<String>{

  /**
   * Appends empty lines until index aIdx exists; for example, with 2 lines and aIdx 4, three lines
   * are added.
   */
  protected void AssureLine(int aIdx) {
    while (this.size() < aIdx + 1) {
      this.add("");
    }
  }

  protected void AssureLines(FmtRectangle aRect) {
    AssureLine(aRect.getBottom());
  }

  /**
   * Pads with spaces up to aLength and never shortens a line.
   */
  protected void AssureLineLength(int aIdx, int aLength) {
    AssureLine(aIdx);
    String lLine = List.getItem__$mapped__(this, aIdx);
    if (lLine.length() < aLength) List.setItem__$mapped____(this, aIdx, RemObjects.Elements.RTL.String.op_Addition(lLine, Utils.ChStr(aLength - lLine.length(), ' ')));
  }

  /**
   * Makes every row from Top to Bottom at least Right + 1 characters long, so the substring and
   * array index calls in the writers stay in range.
   */
  protected void AssureRect(FmtRectangle aRect) {
    AssureLines(aRect);
    int bottom = aRect.getBottom();
    int lLine = aRect.Top;
    if (lLine <= bottom)
      for (int endLine = bottom + 1; true;) {
        AssureLineLength(lLine, aRect.getRight() + 1);
        if ((++lLine) == endLine) break;
      }
  }

  /**
   * Appends to the last line, creating it on an empty page; null or empty text is ignored.
   */
  public void Write(String aText) {
    if (RemObjects.Elements.RTL.String.IsNullOrEmpty(aText)) return;
    if (this.size() == 0) {
      this.add("");
    }
    List.setItem__$mapped____(this, this.size() - 1, RemObjects.Elements.RTL.String.op_Addition(List.getItem__$mapped__(this, this.size() - 1), aText));
  }

  public void Write(FmtRectangle aRect, String aText) {
    // Null text and rectangles with negative or inverted edges are ignored.
    if (((((RemObjects.Elements.RTL.String.op_Equality(aText, null) ? 1 : aRect.Top < 0 ? 1 : 0) != 0 ? 1 : aRect.getBottom() < aRect.Top ? 1 : 0) != 0 ? 1 : aRect.Left < 0 ? 1 : 0) != 0 ? 1 : aRect.getRight() < aRect.Left ? 1 : 0) != 0) return;
    AssureRect(aRect);
    aText = Utils.PadTo(aText, aRect.Width, ' ');
    String lLine = List.getItem__$mapped__(this, aRect.Top);
    String text = aText;
    if (RemObjects.Elements.RTL.String.op_Equality(text, null)) text = "";
    // Keeps the characters before Left and from Left + Width onward, so "abcdefgh" with Left 2,
    // Width 3 and "XYZ" becomes "abXYZfgh". Only row Top is written, even for a taller rectangle.
    lLine = RemObjects.Elements.System.__Global.op_Addition(RemObjects.Elements.System.__Global.op_Addition(lLine.substring(0, aRect.Left), text), lLine.substring( aRect.Left + aRect.Width));
    List.setItem__$mapped____(this, aRect.Top, lLine);
  }

  public void WriteLn(String aText) {
    this.Write(aText);
    this.add("");
  }

  /**
   * Like Write, this uses only the rectangle's top row and ignores invalid rectangles.
   */
  public void WriteLiner(FmtRectangle aRect, char aCh) {
    if ((((aRect.Top < 0 ? 1 : aRect.getBottom() < aRect.Top ? 1 : 0) != 0 ? 1 : aRect.Left < 0 ? 1 : 0) != 0 ? 1 : aRect.getRight() < aRect.Left ? 1 : 0) != 0) return;
    AssureRect(aRect);

    char[] lLineChars = RemObjects.Elements.RTL.String.ToCharArray__$mapped(List.getItem__$mapped__(this, aRect.Top));
    {
      int right = aRect.getRight();
      int i = aRect.Left;
      if (i <= right)
        for (int endIdx = right + 1; true;) {
          // only blank positions are overwritten by the liner
          if (RemObjects.Elements.System.__Global.op_Equality(Character.toString(lLineChars[i]), ' ')) lLineChars[i] = aCh;
          if ((++i) == endIdx) break;
        }
    }
    List.setItem__$mapped____(this, aRect.Top, ISequence_Extensions.JoinedString__$mapped__(ArrayUtils.asIterable(lLineChars), null));
  }

  /**
   * Strips trailing whitespace from every line; blank lines remain as empty strings.
   */
  public void TrimPage() {
    int lastIdx = this.size() - 1;
    int i = 0;
    if (i <= lastIdx)
      for (int endIdx = lastIdx + 1; true;) {
        List.setItem__$mapped____(this, i, RemObjects.Elements.RTL.String.TrimEnd__$mapped__(List.getItem__$mapped__(this, i), RemObjects.Elements.RTL.String.WhiteSpaceCharacters));
        if ((++i) == endIdx) break;
      }
  }

}
