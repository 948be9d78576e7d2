/*
 * Checked exception that extends Exception directly rather than EDexiError, so a handler catching
 * EDexiError will not catch it; its constructors forward to Exception.
 */
package JalriTix;

/**
 * EIndexError is raised by various index errors
 */
@SuppressWarnings("serial")
public class EIndexError extends Exception {

	public EIndexError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public EIndexError(Throwable cause) {
		super(cause);
	}

	public EIndexError(String message, Throwable cause) {
		super(message, cause);
	}

	public EIndexError(String message) {
		super(message);
	}

	public EIndexError() {
		super();
	}

}
