package TorvaRa;

/**
 * A distance in one of the RptUnit units.
 */
public class RptDimension {

	double fDistance;
	int fUnit;

	public RptDimension(double aDistance, int aUnit) {
		fDistance = aDistance;
		fUnit = aUnit;
	}
}
