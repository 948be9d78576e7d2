/*
 * Checked subtype of EDexiError with no members of its own, so any handler catching EDexiError
 * also catches it; each of its five constructors only forwards its arguments.
 */
package JalriTix;

/**
 * EDexiEvaluationError is raised by evaluation errors in DEXi programming
 */
@SuppressWarnings("serial")
public class EDexiEvaluationError extends EDexiError {

	public EDexiEvaluationError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public EDexiEvaluationError(Throwable cause) {
		super(cause);
	}

	public EDexiEvaluationError(String message, Throwable cause) {
		super(message, cause);
	}

	public EDexiEvaluationError(String message) {
		super(message);
	}

	public EDexiEvaluationError() {
		super();
	}

}
