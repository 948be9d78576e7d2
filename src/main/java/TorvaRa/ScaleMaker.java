/*
 * Chooses round axis bounds and tick spacing for a graph from raw minimum and maximum values. Each
 * setter of the points or the tick count reruns Calculate. Calculate rounds the span with NiceNum,
 * derives a tick step from it and snaps the bounds outward to multiples of that step. The results
 * are read through the getters.
 */
package TorvaRa;

//***************************************************************************
// ScaleMaker - utility class for determining nice spacing values for graphs
//***************************************************************************

public class ScaleMaker {
	double fMinPoint;
	double fMaxPoint;
	/**
	 * Upper bound on the tick count; Calculate divides the nice range by one less than it.
	 */
	int fMaxTicks = 10;
	double fTickSpacing;
	double fRange;
	double fNiceMin;
	double fNiceMax;

	/**
	 * Fraction of the absolute value used to widen a zero-width range; setExtra stores it without
	 * recalculating.
	 */
	double fExtra = 0.1;

	//***************************************************************************
	// Function Finds a "nice" number approximately equal to aRange
	// Round the number if aRound == true. Take ceiling if false
	//***************************************************************************

	protected double NiceNum(double aRange, boolean aRound) {
		double Result = 0.0d;

		double lFraction;
		double lExponent = Math.floor(Math.log10(aRange));
		lFraction = aRange / RemObjects.Elements.RTL.Math.Pow(10, lExponent);
		int lNiceFraction;
		if (aRound) {
			if (lFraction >= 1.5d) {
				if (lFraction >= 3.0d) {
					if (lFraction >= 7.0d) {
						lNiceFraction = 10;
					} else {
						lNiceFraction = 5;
					}
				} else {
					lNiceFraction = 2;
				}
			} else {
				lNiceFraction = 1;
			}
		}
		else if (lFraction > 1.0d) {
			if (lFraction > 2.0d) {
				if (lFraction > 5.0d) {
					lNiceFraction = 10;
				}
				else {
					lNiceFraction = 5;
				}
			}
			else {
				lNiceFraction = 2;
			}
		}
		else {
			lNiceFraction = 1;
		}
		Result = lNiceFraction * RemObjects.Elements.RTL.Math.Pow(10, lExponent);
		return Result;
	}

	//***************************************************************************
	// Properties
	//***************************************************************************

	public void setMinPoint(double aMin) {
		SetMinMaxPoints(aMin, fMaxPoint);
	}
	public void setMaxPoint(double aMax) {
		SetMinMaxPoints(fMinPoint, aMax);
	}
	public void setMaxTicks(int aTicks) {
		fMaxTicks = aTicks;
		Calculate();
	}

	//***************************************************************************
	// Public Interface
	//***************************************************************************

	public ScaleMaker(double aMin, double aMax) {
		SetMinMaxPoints(aMin, aMax);
	}

	public void SetMinMaxPoints(double aMin, double aMax) {
		fMinPoint = aMin;
		fMaxPoint = aMax;
		Calculate();

	}
	//***************************************************************************
	// Internal
	//***************************************************************************

	//***************************************************************************
	// calculate - compute nice graph scale
	//***************************************************************************

	protected void Calculate() {
		double lMinPoint = fMinPoint;
		double lMaxPoint = fMaxPoint;
		double lDiff;
		// Equal points are widened by fExtra of their absolute value, so 5 becomes 4.5 to 5.5.
		if (lMinPoint == lMaxPoint) {
			lDiff = fExtra * Math.abs(lMinPoint);
			lMinPoint-=lDiff;
			lMaxPoint+=lDiff;
		}
		// Still equal only when both are zero; a zero span would make the logarithm in NiceNum
		// undefined, so the range -1 to 1 is used instead.
		if (lMinPoint == lMaxPoint) {
			lMinPoint = -1.0d;
			lMaxPoint = 1.0d;
		}
		// Example: 0 to 37 with 10 ticks gives range 50, step NiceNum(5.56, true) = 5, and bounds
		// 0 and 40.
		fRange = NiceNum(lMaxPoint - lMinPoint, false);
		fTickSpacing = NiceNum(fRange / (fMaxTicks - 1), true);
		fNiceMin = Math.floor(lMinPoint / fTickSpacing) * fTickSpacing;
		fNiceMax = Math.ceil(lMaxPoint / fTickSpacing) * fTickSpacing;
	}

	public double getExtra() {
		return fExtra;
	}

	public void setExtra(double value) {
		fExtra = value;
	}
	public double getMinPoint() {
		return fMinPoint;
	}
	public double getMaxPoint() {
		return fMaxPoint;
	}
	public int getMaxTicks() {
		return fMaxTicks;
	}
	public double getTickSpacing() {
		return fTickSpacing;
	}
	public double getNiceMin() {
		return fNiceMin;
	}
	public double getNiceMax() {
		return fNiceMax;
	}
}
