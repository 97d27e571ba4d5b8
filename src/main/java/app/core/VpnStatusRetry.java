package app.core;

/** The Munity service's UnreachableError. */
public final class VpnStatusRetry extends UnreachableError {
    public VpnStatusRetry(String message) {
        super(message);
    }
}
