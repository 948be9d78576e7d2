package TorvaRa;

/**
 * A distance in one of the RptUnit units.
 */
public class RptDimension {

	double $_Distance;
	int $_Unit;

	public RptDimension(double aDistance, int aUnit) {
		$_Distance = aDistance;
		$_Unit = aUnit;
	}
}
