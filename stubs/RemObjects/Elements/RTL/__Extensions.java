// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

public class __Extensions {
	public static java.lang.String ToString(java.lang.String aString) {
		return aString;
	}

	public static java.lang.String ToString(StringBuilder aBuilder) {
		return aBuilder.toString();
	}
}
