/*
 * Builds a plus/minus table for one alternative. The investigated alternative fills the
 * difference-0 column, and each other column holds the alternative that the model's PlusMinus
 * gives for a step difference around the root. MakeReport checks its preconditions, builds the
 * differences and one column alternative per difference, then calls TabColumns, TabHead, TabRoot
 * and TabAtt on one table. TabAtt reads aColumns by the same index i as aRange, so the two lists
 * must stay aligned.
 */
package JalriTix;

import TorvaRa.RptCell;
import TorvaRa.RptRow;
import TorvaRa.RptSection;
import TorvaRa.RptTable;
import TorvaRa.Utils;

//Class implements plus/minus report.
public class DexiPlusMinusReport extends DexiReport {

    @Override
    public String getReportType() {
        String Result = null;
        Result = "PLUS/MINUS";
        return Result;    
    }
    
    @Override
    public boolean getNeedsRoot() {
        boolean Result = false;
        Result = true;
        return Result;    
    }
    
    /**
     * A null range adds only the attribute column, because lLast becomes -1 and the loop does not
     * run.
     */
    protected void TabColumns(RptTable aTable, int[] aRange) {
        aTable.AddColumn("Attribute");
        for( int i = 0 , lLast = (aRange == null ? 0 : aRange.length) - 1 ; i <= lLast ; i++ ) 
            aTable.AddColumn(Utils.IntToStr(aRange[i]));
    }

    protected void TabHead(RptTable aTable, int[] aRange) {
        // head row
        RptRow lHead = aTable.NewRow();
        lHead.Liner(1);
        lHead.NewCell().Wr("Attribute", getFormatTableHead());
        // Headings differ from column labels. Difference 0 shows the alternative's name, positive
        // differences get a leading plus, and negative ones keep their own sign, so -1, 0, 1 reads
        // "-1", name, "+1".
        for( int i = 0 , lLast = (aRange == null ? 0 : aRange.length) - 1 ; i <= lLast ; i++ )
            if( aRange[i] == 0 )
                lHead.NewCell().Wr(getModel().getAlternative(getAlternative()).getName(), getFormatTableHead());
            else if( aRange[i] > 0 )
                lHead.NewCell().Wr("+" + Utils.IntToStr(aRange[i]), getFormatTableHead());
            else
                lHead.NewCell().Wr(Utils.IntToStr(aRange[i]), getFormatTableHead());
        lHead.EndLiner();
    }

    protected void TabRoot(RptTable aTable, int[] aRange) {
        // root row
        RptRow lRow = aTable.NewRow();
        lRow.Liner(1);
        {
            RptCell lCell = lRow.NewCell();
            lCell.Tree(getRoot().TreeIndent(), null);
            lCell.Wr(getRoot().getName(), AttFormat(getRoot()));
        }
        // Every difference gets a cell so the row spans the table, but only the 0 column is
        // filled, with the alternative's root value on the root's scale.
        for( int i = 0 , lLast = (aRange == null ? 0 : aRange.length) - 1 ; i <= lLast ; i++ ) {
            RptCell lCell = lRow.NewCell();
            if( aRange[i] == 0 ) {
                DexiValue lMainValue = getModel().getAlternative(getAlternative()).getValue(getRoot());
                lCell.Wr(fScaleStrings.ValueOnScaleComposite(lMainValue, getRoot() == null ? null : getRoot().getScale())); 
            }
        }   
        lRow.EndLiner();
    }

    /**
     * Walks the tree depth first from aAtt. A row is written only for a selected basic attribute
     * with a discrete scale. The recursion at the end still visits the inputs of every attribute,
     * so aggregate ones are passed through without a row of their own.
     */
    protected void TabAtt(RptTable aTable, int[] aRange, java.util.ArrayList<IDexiAlternative> aColumns, DexiAttribute aAtt) {
        DexiDiscreteScale lScale;
        DexiValue lMainValue;
        DexiValue lRootValue;
        DexiValue lValue;
        RptRow lRow;
        RptCell lCell;
        int lLow;
        int lHigh;
        if( ((aAtt == null ? false : aAtt.getIsBasic() ) && (( aAtt.getScale() instanceof DexiDiscreteScale))) && (getParameters().IsSelected(aAtt)) ) {
            lScale = !( aAtt.getScale() instanceof DexiDiscreteScale) ? null : (DexiDiscreteScale)aAtt.getScale();
            {
                lRow = aTable.NewRow();
                lCell = lRow.NewCell();
                // attribute name
                WrTreeAttribute(lCell, aAtt, true);
                lRootValue = getModel().getAlternative(getAlternative()).getValue(getRoot());
                lMainValue = getModel().getAlternative(getAlternative()).getValue(aAtt);
                // lLow and lHigh bound the alternative's value for this attribute; the tests below
                // use them to find steps that leave the scale.
                lLow = lMainValue.getLowInt();
                lHigh = lMainValue.getHighInt();
                // alternative values
                for( int i = 0 , lLast = (aRange == null ? 0 : aRange.length) - 1 ; i <= lLast ; i++ ) {
                    lCell = lRow.NewCell(); 
                    if( aRange[i] == 0 )
                        lCell.Wr(fScaleStrings.ValueOnScaleComposite(lMainValue, aAtt == null ? null : aAtt.getScale() ));
                    else {
                        // When neither bound test matches, the cell shows this column
                        // alternative's value only if it is non-null and differs from the
                        // investigated alternative's root value. It is formatted on the root's
                        // scale, and an equal value leaves the cell blank.
                        lValue = aColumns.get(i).getValue(aAtt);
                        // The "[" mark, right-aligned, appears only when the step lands exactly
                        // one below index 0: lLow 0 with difference -1 gives -1, while -2 falls
                        // through. Likewise "]" appears when lHigh plus the difference equals the
                        // scale's count: with 3 values, lHigh 2 and +1 give 3.
                        if( (lLow + aRange[i]) == -1 ) {
                            lCell.setHIntAlign(3);
                            lCell.Wr("[");
                        }
                        else if( (lHigh + aRange[i]) == lScale.getCount() )
                            lCell.Wr("]");
                        else if( lValue == null ? false : !DexiValue.MetaClass.Instance.ValuesAreEqual(lRootValue, lValue) )
                            lCell.Wr(fScaleStrings.ValueOnScaleComposite(lValue, getRoot() == null ? null : getRoot().getScale()));
                    }
                }
            }
        }
        for( int i = 0 , lLast = aAtt.getInpCount() - 1 ; i <= lLast ; i++ )
            TabAtt(aTable, aRange, aColumns, aAtt.getInputs(i));
    }

    /**
     * Returns false for a null attribute, a missing or non-discrete scale, or a discrete scale
     * with fewer than two values.
     */
    public static boolean ValidAttribute(DexiAttribute aAtt) {
        boolean Result = false;
        Result = !((aAtt == null? null : aAtt.getScale() ) == null? false : aAtt.getScale().getIsDiscrete())? false:aAtt.getScale().getCount() >= 2; 
        return Result;    
    }
    
    /**
     * The model, root and alternative index (0 to AltCount-1) are all asserted before BeginReport,
     * so a bad setup fails with an AssertionError before anything is written.
     */
    @Override
    public void MakeReport(boolean aClear) throws Throwable {
        // assert Model<>nil
        if( !(getModel() != null) ) throw new AssertionError( "(Model <> nil)" );
        // assert ValidAttribute(Parameters.Root)
        if( !(DexiPlusMinusReport.ValidAttribute(getParameters().getRoot())) ) throw new AssertionError( "ValidAttribute(Parameters.Root)" );
        // assert 0 <= Parameters.Alternative < Model.AltCount
        if( !((0 > getParameters().getAlternative()  ? 0 : (getParameters().getAlternative() < getModel().getAltCount() ? 1 : 0 ) ) == 1) ) throw new AssertionError( "0 <= Parameters.Alternative < Model.AltCount" );
        // initialize report
        BeginReport(aClear);
        // ---------- generate report
        int[] lRange = Utils.RangeArray(getParameters().getMinusSteps() + getParameters().getPlusSteps() + 1, -(getParameters().getMinusSteps()), 1); // differences 
        // RangeArray is asked for MinusSteps+PlusSteps+1 differences starting at -MinusSteps in
        // steps of 1; with 2 and 1 that gives 4 entries. A null range leaves lColumns empty.
        java.util.ArrayList<IDexiAlternative> lColumns = new java.util.ArrayList<IDexiAlternative>();
        if( lRange != null ) {
            for( int lDiff : lRange ) {
                IDexiAlternative lAlt = lDiff == 0 ? getModel().getAlternative(getParameters().getAlternative()) : getModel().PlusMinus(getParameters().getAlternative(), lDiff, getRoot());
                lColumns.add(lAlt);
            }
        }
        String lTitle = "Plus/Minus analysis";
        // create section
        RptSection lSection = getReport().NewSection(lTitle, getReport().getSectionBreak());
        lSection.NewLine(1).Wr(lTitle, getFormatSection());
        lSection.NewLine(1);
        // create table
        RptTable lTable = lSection.NewTable(lTitle, 0);
        TabColumns(lTable, lRange);
        TabHead(lTable, lRange);
        TabRoot(lTable, lRange);
        TabAtt(lTable, lRange, lColumns, getRoot());
        // finish section
        lSection.NewLine(1); 
    }

    /**
     * The analyzed aggregate attribute.
     * Must be set before the report is made.
     */
    public DexiAttribute getRoot()
    {
        // Reads through to the parameters object with nothing cached here, so changes made on the
        // parameters show on the next call.
        DexiAttribute Result = null;
        Result = getParameters().getRoot();
        return Result;    
    }
    public void setRoot(DexiAttribute value)
    {
        getParameters().setRoot(value);
    }

    /**
     * The investigated alternative.
     * Must be set before the report is made.
     */
    public int getAlternative()
    {
        int Result = 0;
        Result = getParameters().getAlternative();
        return Result;    
    }
    public void setAlternative(int value)
    {
        getParameters().setAlternative(value);
    }
    
    public DexiPlusMinusReport(DexiReportParameters aParameters, DexiReportFormat aFormat) {
        super(aParameters, aFormat);
    }

    public DexiPlusMinusReport(String aTitle, DexiReportParameters aParameters, DexiReportFormat aFormat) {
        super(aTitle, aParameters, aFormat);
    }
}
