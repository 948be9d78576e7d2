// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

public class Math {
	public static int Abs(int aValue) {
		return java.lang.Math.abs(aValue);
	}

	public static double Pow(double aBase, double aExponent) {
		return java.lang.Math.pow(aBase, aExponent);
	}

	// Halves round to the even neighbour, as in .NET's Math.Round: 2.5 -> 2, 3.5 -> 4.
	public static double Round(double aValue) {
		return java.lang.Math.rint(aValue);
	}
}
