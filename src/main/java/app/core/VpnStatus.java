package app.core;

/** The Munity service's name for a ReportedError. */
public abstract class VpnStatus extends ReportedError {
    protected VpnStatus(String message) {
        super(message);
    }
}
