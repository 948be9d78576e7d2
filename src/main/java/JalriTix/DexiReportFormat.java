package JalriTix;

import TorvaRa.RptFormatSettings;

/**
 * This class represents text formats used in DexiModel reports.
 * 
 */
public class DexiReportFormat 
{

    /**
     * Defaults to the program name held in DexiString.
     */
    String fSoftware = DexiString.DexSoftware;

    /**
     * Name of the DEXi model file.
     */
    String fFileName;

    /**
     * Format of the report header.
     */
    RptFormatSettings fFormatHead;

    /**
     * Format of section headers used in report.
     */
    RptFormatSettings fFormatSection;

    /**
     * Format of headers of table columns.
     */
    RptFormatSettings fFormatTableHead;

    /**
     * Format of text with link to an attribute.
     */
    RptFormatSettings fFormatAttLink;

    /**
     * Format of text with reference to a basic attribute.
     */
    RptFormatSettings fFormatAttBasic;

    /**
     * Format of text with reference to a aggregate attribute.
     */
    RptFormatSettings fFormatAttAggregate;

    /**
     * Font name used in report.
     */
    String fFontName;

    /**
     * Font size used in report.
     */
    double fFontSize;

    /**
     * Make default parameters for given model, assigning fileName
     */
    public DexiReportFormat(DexiModel aModel)
    {
        super();
        // A null model gives an empty file name.
        fFileName = aModel == null ? "" : aModel.getFileName();
        // Defaults: the head is bold at 1.2 size, sections are bold at 1.1, table heads are bold,
        // attribute links are bold italic, aggregate attributes are bold, and basic attributes are
        // plain.
        fFormatHead = new RptFormatSettings(null, 1);
            fFormatHead.setBold(true);
            fFormatHead.setSizeFactor(1.2);
        fFormatSection = new RptFormatSettings(null, 1);
            fFormatSection.setBold(true);
            fFormatSection.setSizeFactor(1.1);
        fFormatTableHead = new RptFormatSettings(null, 1);
            fFormatTableHead.setBold(true);
        fFormatAttLink = new RptFormatSettings(null, 1);
            fFormatAttLink.setBold(true);
            fFormatAttLink.setItalic(true);
        fFormatAttBasic = new RptFormatSettings(null, 1);
        fFormatAttAggregate = new RptFormatSettings(null, 1);
            fFormatAttAggregate.setBold(true);
        // By default no font name or size is chosen.
        fFontName = null;
        fFontSize = 0;
    }

    /**
     * Make parameters based on given model and assign parameters from aFormat (if not nil)
     */
    public DexiReportFormat(DexiReportFormat aFormat, DexiModel aModel)
    {
        // Defaults are built first, so a null aFormat yields the format for aModel. A non-null
        // aFormat overrides every field, including the file name, so aModel's file name is then
        // dropped.
        this(aModel);
        if (aFormat == null) return;
        fSoftware = aFormat.getSoftware();
        fFileName = aFormat.getFileName();
        // The RptFormatSettings objects are shared with aFormat rather than copied, so changing
        // one through its setters affects both formats.
        fFormatHead = aFormat.getFormatHead();
        fFormatSection = aFormat.getFormatSection();
        fFormatTableHead = aFormat.getFormatTableHead();
        fFormatAttLink = aFormat.getFormatAttLink();
        fFormatAttBasic = aFormat.getFormatAttBasic();
        fFormatAttAggregate = aFormat.getFormatAttAggregate();
        fFontName = aFormat.getFontName();
        fFontSize = aFormat.getFontSize();
    }

    /**
     * Name of the program.
     */
    public String getSoftware()
    {
        return fSoftware;
    }

    /**
     * Name of the program.
     */
    public void setSoftware(String value)
    {
        fSoftware = value;
    }

    /**
     * Name of the DEXi model file.
     */
    public String getFileName()
    {
        return fFileName;
    }

   /**
     * Name of the DEXi model file.
     */
    public void setFileName(String value)
    {
        fFileName = value;
    }

    /**
     * Format of the report header.
     */
    public RptFormatSettings getFormatHead()
    {
        return fFormatHead;
    }

    /**
     * Format of the report header.
     */
    public void setFormatHead(RptFormatSettings value)
    {
        fFormatHead = value;
    }

    /**
     * Format of section headers used in report.
     */
    public RptFormatSettings getFormatSection()
    {
        return fFormatSection;
    }

    /**
     * Format of section headers used in report.
     */
    public void setFormatSection(RptFormatSettings value)
    {
        fFormatSection = value;
    }

    /**
     * Format of headers of table columns.
     */
    public RptFormatSettings getFormatTableHead()
    {
        return fFormatTableHead;
    }

    /**
     * Format of headers of table columns.
     */
    public void setFormatTableHead(RptFormatSettings value)
    {
        fFormatTableHead = value;
    }

    /**
     * Format of text with link to an attribute.
     */
    public RptFormatSettings getFormatAttLink()
    {
        return fFormatAttLink;
    }

    /**
     * Format of text with link to an attribute.
     */
    public void setFormatAttLink(RptFormatSettings value)
    {
        fFormatAttLink = value;
    }

    /**
     * Format of text with reference to a basic attribute.
     */
    public RptFormatSettings getFormatAttBasic()
    {
        return fFormatAttBasic;
    }

    /**
     * Format of text with reference to a basic attribute.
     */
    public void setFormatAttBasic(RptFormatSettings value)
    {
        fFormatAttBasic = value;
    }

    /**
     * Format of text with reference to a aggregate attribute.
     */
    public RptFormatSettings getFormatAttAggregate()
    {
        return fFormatAttAggregate;
    }

    /**
     * Format of text with reference to a aggregate attribute.
     */
    public void setFormatAttAggregate(RptFormatSettings value)
    {
        fFormatAttAggregate = value;
    }

    /**
     * Font name used in report.
     */
    public String getFontName()
    {
        return fFontName;
    }

    /**
     * Font name used in report.
     */
    public void setFontName(String value)
    {
        fFontName = value;
    }

    /**
     * Font size used in report.
     */
    public double getFontSize()
    {
        return fFontSize;
    }

    /**
     * Font size used in report.
     */
    public void setFontSize(double value)
    {
        fFontSize = value;
    }
}
