package app.core;

/** The Munity service's AuthError. */
public final class VpnStatusSslError extends AuthError {
    public VpnStatusSslError(String message) {
        super(message);
    }
}
