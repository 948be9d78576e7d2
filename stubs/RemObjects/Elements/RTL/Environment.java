// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

public class Environment {
	public static java.lang.String getLineBreak() {
		return System.lineSeparator();
	}
}
