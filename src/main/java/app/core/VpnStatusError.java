package app.core;

/** Any other error of the Munity service. */
public final class VpnStatusError extends VpnStatus {
    public final int code;

    public VpnStatusError(String message) {
        this(message, 0);
    }

    public VpnStatusError(String message, int code) {
        super(message);
        this.code = code;
    }
}
