package app.core;

/** The Munity service's TunSetupError. */
public final class VpnStatusConfigError extends TunSetupError {
    public VpnStatusConfigError(String message) {
        super(message);
    }
}
