/*
 * Serialises a report element tree as JSON-style text through the inherited Wr method, writing one
 * object per element and recursing into group children and the report header and footer. Each
 * name/value helper writes a pair followed by a comma, so every member, array item and nested
 * object ends with a comma. WrRptElement writes the common members first and then adds members for
 * each instanceof test that matches, in a fixed order. One element can match several tests; a
 * RptTable, for instance, also gets the RptSection members. Tree parents and tree children are
 * linked by ids that the inherited AddParent returns.
 */
package TorvaRa;

import RemObjects.Elements.RTL.List;

import java.util.ArrayList;

public class RptJsonWriter extends RptWriter {

  /**
   * The value goes through Utils.JsonString and is quoted; the name is inserted as it is.
   */
  protected void WrJson(String aName, String aValue) {
    Wr(String.format("\"%s\":\"%s\",", aName, Utils.JsonString(aValue)));
  }

  protected void WrJson(String aName, int aValue) {
    Wr(String.format("\"%s\":%d,", aName, aValue));
  }

  protected void WrJson(String aName, double aValue) {
    Wr(String.format("\"%s\":%s,", aName, Utils.FltToStr(aValue, true)));
  }

  protected void WrJson(String aName, boolean aValue) {
    Wr(String.format("\"%s\":%s,", aName, aValue ? "true" : "false"));
  }

  /**
   * Alignment 1 is left out of the output, and any other value is written as a quoted string. For
   * example, 3 becomes "HIntAlign":"3", and 1 writes nothing.
   */
  protected void WrAlign(String aKey, int aAlign) {
    {
      if (aAlign != 1)
        WrJson(aKey, (Integer.valueOf(aAlign)).toString());
    }
  }

  protected void WrAlignment(RptElement aRpt) {
    WrAlign("HIntAlign", aRpt.getHIntAlign());
    WrAlign("VIntAlign", aRpt.getVIntAlign());
    WrAlign("HExtAlign", aRpt.getHExtAlign());
    WrAlign("VExtAlign", aRpt.getVExtAlign());
  }

  /**
   * Writes the element as a nested object under aName with a comma after it. A null element writes
   * neither the name nor the object.
   */
  protected void WrElement(String aName, RptElement aRpt) {
  {
    if (aRpt == null)
      return;
    Wr(RemObjects.Elements.System.__Global.op_Addition(RemObjects.Elements.System.__Global.op_Addition("\"", aName), "\":"));
    WrRptElement(aRpt);
    Wr(",");
  }
  }

  /**
   * Each part becomes an object holding its string and tag. A composite with no element sequence
   * still writes an empty "Composite" array.
   */
  protected void WrComposite(CompositeString aStr) {
  {
    if (aStr == null)
      return;
    Wr("\"Composite\":[");
    {
      Iterable<CompositeElement> elements = aStr.getElements();
      if (elements != null) {
        for (CompositeElement lEl : elements) {
          Wr("{");
          WrJson("String", lEl.getStr());
          WrJson("Tag", lEl.getTag());
          Wr("},");
        }
      }
    }
    Wr("],");
  }
  }

  /**
   * Only non-default settings are written: a non-empty font name, flags that are true, and a size
   * factor other than 1.0. A format with every setting at its default writes "Format":{}.
   */
  protected void WrFormat(RptFormatSettings aFmt) {
    if (aFmt == null)
      return;
    Wr("\"Format\":{");
    if (!RemObjects.Elements.RTL.String.IsNullOrEmpty(aFmt.fFontName))
      WrJson("Font", aFmt.fFontName);
    if (aFmt.fBold)
      WrJson("Bold", aFmt.fBold);
    if (aFmt.fItalic)
      WrJson("Italic", aFmt.fItalic);
    if (aFmt.fUnderlined)
      WrJson("Underline", aFmt.fUnderlined);
    if (aFmt.getSizeFactor() != 1.0)
      WrJson("SizeFactor", aFmt.getSizeFactor());
    Wr("},");
  }

  /**
   * The key is always "Columns", whatever list is passed in. Each name is escaped and quoted, and
   * every entry ends with a comma.
   */
  protected void WrList(ArrayList<String> aList) {
  {
    if (aList == null)
      return;
    Wr("\"Columns\":[");
    if (aList!= null) {
      for (String lEl : aList) {
        Wr(RemObjects.Elements.System.__Global.op_Addition(RemObjects.Elements.System.__Global.op_Addition("\"", Utils.JsonString(lEl)), "\""));
        Wr(",");
      }
    }
    Wr("],");
  }
  }


  @Override
  public void WrRptElement(RptElement aRpt) {
    Wr("{");
    // This is the fully qualified class name, e.g. "TorvaRa.RptTable". For RptImage a second
    // "Type" member with the image type follows below.
    WrJson("Type", aRpt.getClass().getName());
    // A null text is skipped, but an empty text is still written as "".
    if (!RemObjects.Elements.RTL.String.op_Equality(aRpt.getText(), null))
      WrJson("Text", aRpt.getText());
    // A direction of 0 is omitted; other values are written as quoted strings.
    if (aRpt.getDirection() != 0)
      WrJson("Direction", (Integer.valueOf(aRpt.getDirection())).toString());
    WrAlignment(aRpt);
    if (aRpt instanceof RptFill) {
      RptFill lFill = !(aRpt instanceof RptFill) ? null : (RptFill)aRpt;
      if (lFill.getStrength() != 1)
        WrJson("Strength", lFill.getStrength());
    }
    if (aRpt instanceof RptImage) {
      IRptImage lImage = (!(aRpt instanceof RptImage) ? null : (RptImage)aRpt).getImage();
      WrJson("Type", lImage.getImageType());
      String lString = lImage.getImageString();
      if (!RemObjects.Elements.RTL.String.IsNullOrEmpty(lString))
        WrJson("Data", lString);
    }
    if (aRpt instanceof RptFormattedText)
      WrFormat((!(aRpt instanceof RptFormattedText) ? null : (RptFormattedText)aRpt).getFormat());
    if (aRpt instanceof RptBeginFormat)
      WrFormat((!(aRpt instanceof RptBeginFormat) ? null : (RptBeginFormat)aRpt).getFormat());
    if (aRpt instanceof RptBeginLiner)
      WrJson("Lines", (!(aRpt instanceof RptBeginLiner) ? null : (RptBeginLiner)aRpt).getLines());
    if (aRpt instanceof RptLine)
      WrJson("Height", (!(aRpt instanceof RptLine) ? null : (RptLine)aRpt).getHeight());
    if (aRpt instanceof RptComposite)
      WrComposite((!(aRpt instanceof RptComposite) ? null : (RptComposite)aRpt).getComposite());
    // The parent's id is whatever AddParent returns, and it is written only when not null; child
    // trees then point to it via ParentId.
    if (aRpt instanceof RptTreeParent) {
      String lId = AddParent(!(aRpt instanceof RptTreeParent) ? null : (RptTreeParent)aRpt);
      if (!RemObjects.Elements.RTL.String.op_Equality(lId, null))
        WrJson("Id", lId);
    }
    if (aRpt instanceof RptTree) {
      RptTreeParent lParent = (!(aRpt instanceof RptTree) ? null : (RptTree)aRpt).getParent();
      String lId = AddParent(lParent);
      if (!RemObjects.Elements.RTL.String.op_Equality(lId, null))
        WrJson("ParentId", lId);
    }
    if (aRpt instanceof RptSection) {
      WrJson("Number", (!(aRpt instanceof RptSection) ? null : (RptSection)aRpt).getNumber());
      WrJson("PageBreak", (!(aRpt instanceof RptSection) ? null : (RptSection)aRpt).getPageBreak());
    }
    if (aRpt instanceof RptTable) {
      WrJson("CellGap", (!(aRpt instanceof RptTable) ? null : (RptTable)aRpt).getCellGap());
      WrList((!(aRpt instanceof RptTable) ? null : (RptTable)aRpt).getColumns());
    }
    if (aRpt instanceof RptCell) {
      RptCell lCell = !(aRpt instanceof RptCell) ? null : (RptCell)aRpt;
      WrJson("From", lCell.getFromColumn());
      if (lCell.getFromColumn() != lCell.getToColumn())
        WrJson("To", lCell.getToColumn());
    }
    // For a report, the header and footer are nested as full element objects, and the date is
    // written as an ISO string from Utils.ISODateTimeStr.
    if (aRpt instanceof RptReport) {
      RptReport lRpt = !(aRpt instanceof RptReport) ? null : (RptReport)aRpt;
      WrElement("Header", lRpt.getHeader());
      WrElement("Footer", lRpt.getFooter());
      WrJson("Date", Utils.ISODateTimeStr(lRpt.getDateTime()));
      WrJson("SectionBreak", lRpt.getSectionBreak());
      WrJson("TableBreak", lRpt.getTableBreak());
      WrJson("TreePattern", (Integer.valueOf(lRpt.getTreePattern())).toString());
    }
    if (aRpt instanceof RptGroup) {
      RptGroup lGrp = !(aRpt instanceof RptGroup) ? null : (RptGroup)aRpt;
      Wr("\"Elements\":[");
      {
        // The loop is index-based from 0 to size-1 and each child is followed by a comma. An empty
        // group skips the loop and writes "Elements":[].
        int lastIdx = lGrp.getElements().size() - 1;
        int lIdx = 0;
        if (lIdx <= lastIdx)
          for (int endIdx = lastIdx + 1; true;) {
            WrRptElement((List.getItem__$mapped__(lGrp.getElements(), lIdx)));
            Wr(",");
            if ((++lIdx) == endIdx) break;
          }
      }
      Wr("],");
    }
    Wr("}");
  }

  public RptJsonWriter(RptReport aReport) {
      super(aReport);
  }

}
