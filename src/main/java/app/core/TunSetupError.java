package app.core;

/** The tun device could not be set up. */
public abstract class TunSetupError extends VpnStatus {
    protected TunSetupError(String message) {
        super(message);
    }
}
