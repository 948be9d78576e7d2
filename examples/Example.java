/*
 * The helpers build the model: scale fills a discrete scale in value order, attribute hangs a new
 * attribute under its parent, function fills a tabular function rule by rule, and alternative adds
 * an alternative with values for the basic attributes. Each function call comes after its
 * attribute's inputs are added, because its rule count is the product of those inputs' scale
 * sizes. The model is evaluated after both alternatives exist and before the report is built.
 */
import JalriTix.*;
import TorvaRa.FmtLengths;
import TorvaRa.RptTextFormatter;

/**
 * Builds a small car model, adds two alternatives, evaluates them and prints the plus/minus
 * report of the first one as text. Run from the project root after `mvn -B -q compile`:
 * java -cp target/classes examples/Example.java
 */
public class Example
{
	static DexiDiscreteScale scale(String... aNames)
	{
		DexiDiscreteScale lScale = new DexiDiscreteScale();
		for (String lName : aNames)
			lScale.AddValue(lName);
		return lScale;
	}

	static DexiAttribute attribute(DexiAttribute aParent, String aName, DexiScale aScale)
	{
		DexiAttribute lAtt = new DexiAttribute(aName, "");
		lAtt.setScale(aScale);
		// AddInput appends, so inputs keep the order of these calls, and that order fixes the rule
		// order in function.
		aParent.AddInput(lAtt);
		return lAtt;
	}

	/** aValues: one value index per rule, the first input varying slowest. */
	static void function(DexiAttribute aAtt, int... aValues)
	{
		DexiTabularFunction lFunct = new DexiTabularFunction(aAtt);
		for (int i = 0; i < aValues.length; i++)
			lFunct.setRuleValue(i, new DexiIntSingle(aValues[i]));
		aAtt.setFunct(lFunct);
	}

	static void alternative(DexiModel aModel, String aName, DexiAttribute[] aAtts, int... aValues)
	{
		DexiAlternative lAlt = new DexiAlternative(aName, "");
		for (int i = 0; i < aAtts.length; i++)
			lAlt.setValue(aAtts[i], new DexiIntSingle(aValues[i]));
		aModel.AddAlternative(lAlt);
	}

	public static void main(String[] args) throws Throwable
	{
		DexiModel lModel = new DexiModel("Car", "Evaluation of cars");
		DexiAttribute lCar = attribute(lModel.getRoot(), "CAR", scale("unacc", "acc", "good"));
		DexiAttribute lPrice = attribute(lCar, "PRICE", scale("high", "medium", "low"));
		DexiAttribute lTech = attribute(lCar, "TECH.CHAR.", scale("bad", "acc", "good"));
		DexiAttribute lComfort = attribute(lTech, "COMFORT", scale("low", "medium", "high"));
		DexiAttribute lSafety = attribute(lTech, "SAFETY", scale("bad", "good"));
		// COMFORT (3 values) by SAFETY (2) gives six rules; for Car1, high and good are rule 2*2+1
		// = 5, set here to 2.
		function(lTech, 0, 1, 0, 2, 1, 2);
		// PRICE (3) by TECH.CHAR. (3) gives nine rules; PRICE medium with TECH.CHAR. good is rule
		// 1*3+2 = 5, set here to 2.
		function(lCar, 0, 0, 0, 0, 1, 2, 1, 2, 2);
		DexiAttribute[] lBasic = {lPrice, lComfort, lSafety};
		// Values follow lBasic: PRICE medium, COMFORT high, SAFETY good.
		alternative(lModel, "Car1", lBasic, 1, 2, 1);
		// PRICE low, COMFORT low, SAFETY bad.
		alternative(lModel, "Car2", lBasic, 2, 0, 0);
		lModel.Evaluate();

		DexiPlusMinusReport lReport = new DexiPlusMinusReport(new DexiReportParameters(lModel, lCar, 0, null), new DexiReportFormat(lModel));
		lReport.MakeReport(true);
		RptTextFormatter lText = new RptTextFormatter(lReport.getReport(), null, new FmtLengths(80, 0));
		lText.Format();
		// The pages are read only after Format and then Render have run.
		lText.Render();
		for (int i = 0; i < lText.getTextPageCount(); i++)
			for (String lLine : lText.getTextPage(i))
				System.out.println(lLine);
	}
}
