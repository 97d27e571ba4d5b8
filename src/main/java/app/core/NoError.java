/*
 * Base for VpnStatus values that report no error; subclasses supply the message.
 */
package app.core;

/** No error. */
public abstract class NoError extends VpnStatus {
    protected NoError(String message) {
        super(message);
    }
}
