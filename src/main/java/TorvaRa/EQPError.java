/*
 * Checked exception without logic of its own; each of its five constructors forwards its arguments
 * unchanged to the matching Exception constructor.
 */
package TorvaRa;

public class EQPError extends Exception {

    public EQPError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public EQPError(Throwable cause) {
        super(cause);
    }

    public EQPError(String message, Throwable cause) {
        super(message, cause);
    }

    public EQPError(String message) {
        super(message);
    }

    public EQPError() {}

}
