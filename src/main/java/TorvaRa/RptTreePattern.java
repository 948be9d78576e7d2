/*
 * Integer codes naming tree drawing styles, numbered 0 to 5 from None through Lines.
 */
package TorvaRa;

public final class RptTreePattern {
	public static final int None = 0;
	public static final int PlusMinus = 1;
	public static final int Dots = 2;
	public static final int AllDots = 3;
	public static final int Unicode = 4;
	public static final int Lines = 5;

	int value;

}
