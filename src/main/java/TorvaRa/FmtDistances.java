/*
 * Pair of horizontal and vertical doubles used as distances; getDistance reads a missing (null)
 * component as 0.0. AddDistances sums each direction separately and leaves a direction null if
 * either input is null there. Clear sets both components to 0.0, and Copy builds a new pair from
 * the two current values.
 */
package TorvaRa;

public class FmtDistances extends FmtHorizontalVertical<Double> {

    public double getDistance(int aDirection) {
        Double value = getValue(aDirection);
        return (value != null ? (double) value : 0.0);
    }

    public void setDistance(int aDirection, double value) {
        setValue(aDirection, value);
    }

    public static FmtDistances AddDistances(FmtDistances aDistance1, FmtDistances aDistance2) {
        FmtDistances Result = null;
        Double horizontal1 = aDistance1.Horizontal;
        Double horizontal2 = aDistance2.Horizontal;
        // Example: (1.5, null) plus (2.0, 3.0) gives (3.5, null).
        Double horizontalSum = (horizontal1 != null && horizontal2 != null ? Double.valueOf(horizontal1 + horizontal2) : null);
        Double vertical1 = aDistance1.Vertical;
        Double vertical2 = aDistance2.Vertical;
        Double verticalSum = (vertical1 != null && vertical2 != null ? Double.valueOf(vertical1 + vertical2) : null);
        Result = new FmtDistances(horizontalSum, verticalSum);
        return Result;
    }

    /**
     * Static helper that wraps a plain number as an inch dimension.
     */
    public static RptDimension Inches(double aDist) {
        RptDimension Result = null;
        Result = new RptDimension(aDist, RptUnit.Inch);
        return Result;
    }

    public void Clear() {
        Horizontal = 0.0;
        Vertical = 0.0;
    }

    public FmtDistances Copy() {
        FmtDistances Result = null;
        Result = new FmtDistances(Horizontal, Vertical);
        return Result;
    }

    public FmtDistances(Double aHorizontal, Double aVertical) {
        super(aHorizontal, aVertical);
    }
}
