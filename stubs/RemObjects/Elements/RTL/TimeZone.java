// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

public class TimeZone {
	public static java.util.TimeZone getLocal() {
		return java.util.TimeZone.getDefault();
	}
}
