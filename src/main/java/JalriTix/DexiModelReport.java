/*
 * Produces the short "MODEL" report. After checking that a model is set, it starts the report and
 * adds one section holding a heading, a blank line and the model's name and description.
 */
package JalriTix;

import TorvaRa.RptSection;

//Class implements short model description report.
public class DexiModelReport extends DexiReport {

    @Override
    public String getReportType() {
        String Result = null;
        Result = "MODEL";
        return Result;    
    }
    
    /**
     * An AssertionError is raised before the report is touched when no model is set. BeginReport
     * then runs with aClear passed through unchanged, and only after that is the section added to
     * getReport().
     */
    @Override
    public void MakeReport(boolean aClear) throws Throwable {
        // assert Model<>nil
        if( !(getModel() != null) ) throw new AssertionError( "(Model <> nil)" );
        // initialize report
        BeginReport(aClear);
        // model description
        RptSection lSection = getReport().NewSection("Model description", getReport().getSectionBreak());
        lSection.NewLine(1).Wr("Model description", getFormatSection());
        lSection.NewLine(1);
        WrNameAndDescription(lSection, getModel(), "Model name", null);
    }

    public DexiModelReport(DexiReportParameters aParameters, DexiReportFormat aFormat) {
        super(aParameters, aFormat);
    }

    public DexiModelReport(String aTitle, DexiReportParameters aParameters, DexiReportFormat aFormat) {
        super(aTitle, aParameters, aFormat);
    }
}
