// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

public class ArgumentOutOfRangeException extends RuntimeException {
	// The message is aFormat with its {n} placeholders filled from aArgs.
	public ArgumentOutOfRangeException(java.lang.String aFormat, Object[] aArgs) {
		super(String.Format(aFormat, aArgs));
	}
}
