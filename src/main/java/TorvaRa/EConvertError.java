/*
 * Checked exception with no logic of its own; each of its five constructors passes its arguments
 * straight to the matching Exception constructor.
 */
package TorvaRa;

public class EConvertError extends Exception {

    public EConvertError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public EConvertError(Throwable cause) {
        super(cause);
    }

    public EConvertError(String message, Throwable cause) {
        super(message, cause);
    }

    public EConvertError(String message) {
        super(message);
    }

    public EConvertError() {}

}
