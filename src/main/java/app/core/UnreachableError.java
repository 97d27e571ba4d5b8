package app.core;

/** The server could not be reached. */
public abstract class UnreachableError extends VpnStatus {
    protected UnreachableError(String message) {
        super(message);
    }
}
