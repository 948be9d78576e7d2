/*
 * Checked subtype of EDexiError with no members of its own, so any handler catching EDexiError
 * also catches it; each of its five constructors only forwards its arguments.
 */
package JalriTix;

/**
 * EDexiGeneratorError is raised by generator errors in DEXi programming
 */
@SuppressWarnings("serial")
public class EDexiGeneratorError extends EDexiError {

	public EDexiGeneratorError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public EDexiGeneratorError(Throwable cause) {
		super(cause);
	}

	public EDexiGeneratorError(String message, Throwable cause) {
		super(message, cause);
	}

	public EDexiGeneratorError(String message) {
		super(message);
	}

	public EDexiGeneratorError() {
		super();
	}

}
