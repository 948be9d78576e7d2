/*
 * Checked exception adding no behaviour; each of its five constructors hands its arguments
 * directly to the matching Exception constructor.
 */
package TorvaRa;

public class ETreeError extends Exception {

    public ETreeError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public ETreeError(Throwable cause) {
        super(cause);
    }

    public ETreeError(String message, Throwable cause) {
        super(message, cause);
    }

    public ETreeError(String message) {
        super(message);
    }

    public ETreeError() {}

}
