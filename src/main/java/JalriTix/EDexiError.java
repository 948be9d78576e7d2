/*
 * Checked exception for errors in this library, raised for example by DexiValueTokenizer.Tokenize
 * when a token is empty after unquoting; its five constructors forward straight to Exception.
 */
package JalriTix;

/**
 * EDexiError is raised by errors in DEXi programming
 */
@SuppressWarnings("serial")
public class EDexiError extends Exception {

	public EDexiError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public EDexiError(Throwable cause) {
		super(cause);
	}

	public EDexiError(String message, Throwable cause) {
		super(message, cause);
	}

	public EDexiError(String message) {
		super(message);
	}

	public EDexiError() {
		super();
	}

}
