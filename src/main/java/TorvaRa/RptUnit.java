/*
 * Integer codes for units, numbered 0 to 8 in declaration order from Measure through Em; the value
 * field holds one of them.
 */
package TorvaRa;

public final class RptUnit {
	public static final int Measure = 0;
	public static final int Native = 1;
	public static final int Line = 2;
	public static final int MM = 3;
	public static final int Inch = 4;
	public static final int Pixel = 5;
	public static final int Pt = 6;
	public static final int NumChar = 7;
	public static final int Em = 8;

	int value;

}
