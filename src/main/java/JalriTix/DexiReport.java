package JalriTix;

import TorvaRa.RptFormatSettings;
import TorvaRa.RptGroup;
import TorvaRa.RptLine;
import TorvaRa.RptReport;

import java.util.ArrayList;

/**
 * Base of the reports on a model: holds the parameters (and through them the model), the text
 * formats and the RptReport that MakeReport fills.
 */
public abstract class DexiReport
{
	String fTitle;
	DexiReportParameters fParameters;
	DexiReportFormat fFormat;
	RptReport fReport;

	/**
	 * Writes values with their scales' value names; made by BeginReport.
	 */
	protected DexiScaleStrings fScaleStrings;

	public DexiReport(DexiReportParameters aParameters, DexiReportFormat aFormat)
	{
		this(null, aParameters, aFormat);
	}

	/**
	 * A null or empty aTitle makes the report titled by its type (getReportType). The format
	 * settings are those of aFormat (shared, see DexiReportFormat), or the defaults if it is null.
	 */
	public DexiReport(String aTitle, DexiReportParameters aParameters, DexiReportFormat aFormat)
	{
		fTitle = aTitle;
		fParameters = aParameters;
		fFormat = new DexiReportFormat(aFormat, getModel());
	}

	/**
	 * Name of the kind of report, e.g. "WEIGHTS".
	 */
	public abstract String getReportType();

	/**
	 * Makes the report into getReport(); aClear as in BeginReport.
	 */
	public abstract void MakeReport(boolean aClear) throws Throwable;

	/**
	 * True for reports that cannot be made without a root attribute in the parameters.
	 */
	public boolean getNeedsRoot()
	{
		return false;
	}

	public String getTitle()
	{
		String Result = null;
		Result = (fTitle == null || fTitle.isEmpty()) ? getReportType() : fTitle;
		return Result;
	}

	public DexiReportParameters getParameters()
	{
		return fParameters;
	}

	/**
	 * The parameters' model; null without parameters.
	 */
	public DexiModel getModel()
	{
		DexiModel Result = null;
		Result = fParameters == null ? null : fParameters.getModel();
		return Result;
	}

	public DexiReportFormat getFormat()
	{
		return fFormat;
	}

	public RptFormatSettings getFormatSection()
	{
		return fFormat.getFormatSection();
	}

	public RptFormatSettings getFormatTableHead()
	{
		return fFormat.getFormatTableHead();
	}

	/**
	 * The report made by the last MakeReport; null before.
	 */
	public RptReport getReport()
	{
		return fReport;
	}

	/**
	 * The format of a linked attribute's name, else that of a basic or an aggregate one.
	 */
	public RptFormatSettings AttFormat(DexiAttribute aAtt)
	{
		RptFormatSettings Result = null;
		Result = aAtt.getLink() != null ? fFormat.getFormatAttLink() : aAtt.getIsBasic() ? fFormat.getFormatAttBasic() : fFormat.getFormatAttAggregate();
		return Result;
	}

	/**
	 * Starts the report: with aClear the current report, if there is one, is emptied and used
	 * again (so whoever holds it sees the new contents); otherwise a new RptReport is made and
	 * the previous one is left as it was. The report is titled getTitle(). If the parameters ask
	 * for a title (getMakeTitle), it begins with the title in the head format, the model's name
	 * and an empty line.
	 */
	public void BeginReport(boolean aClear)
	{
		if (aClear && fReport != null)
		{
			fReport.Clear();
			fReport.setTitle(getTitle());
		}
		else
			fReport = new RptReport(getTitle());
		fScaleStrings = new DexiScaleStrings(getParameters().getMemDecimals());
		if (getParameters().getMakeTitle())
		{
			fReport.NewLine(1).Wr(getTitle(), fFormat.getFormatHead());
			fReport.NewLine(1).Wr(getModel().getName());
			fReport.NewLine(1);
		}
	}

	/**
	 * A line "aLabel: name" (the name in aNameFormat, plain if it is null; no label if aLabel is
	 * empty), then the description as a paragraph if there is one.
	 */
	public void WrNameAndDescription(RptGroup aGroup, DexiObject aObj, String aLabel, RptFormatSettings aNameFormat)
	{
		RptLine lLine = aGroup.NewLine(1);
		if (aLabel != null && !aLabel.isEmpty())
			lLine.Wr(aLabel + ": ");
		if (aNameFormat == null)
			lLine.Wr(aObj.getName());
		else
			lLine.Wr(aObj.getName(), aNameFormat);
		if (aObj.getDescription() != null && !aObj.getDescription().isEmpty())
			aGroup.NewParagraph(aObj.getDescription());
	}

	/**
	 * With aTree, the attribute's tree indent (TreeIndent) as tree text; then its name in
	 * AttFormat.
	 */
	public void WrTreeAttribute(RptGroup aCell, DexiAttribute aAtt, boolean aTree)
	{
		if (aTree)
			aCell.Tree(aAtt.TreeIndent(), null);
		aCell.Wr(aAtt.getName(), AttFormat(aAtt));
	}

	/**
	 * The attributes a report on aAtt starts from: the top attributes for the model's root, else
	 * aAtt alone; null for null.
	 */
	public Iterable<DexiAttribute> Rooted(DexiAttribute aAtt)
	{
		ArrayList<DexiAttribute> Result = null;
		if (aAtt == null)
			return Result;
		Result = new ArrayList<DexiAttribute>();
		if (getModel() != null && aAtt == getModel().getRoot())
			for (int i = 0; i < aAtt.getInpCount(); i++)
				Result.add(aAtt.getInputs(i));
		else
			Result.add(aAtt);
		return Result;
	}
}
