// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

// Wraps a java.util.Locale.
public class Locale {
	java.util.Locale fLocale;

	public Locale(java.util.Locale aLocale) {
		fLocale = aLocale;
	}

	public static Locale getCurrent() {
		return new Locale(java.util.Locale.getDefault());
	}

	public static java.util.Locale op_Implicit(Locale aLocale) {
		return aLocale.fLocale;
	}
}
