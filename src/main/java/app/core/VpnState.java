package app.core;

/** The Munity service's names for the ServiceState values it broadcasts. */
public final class VpnState {
    public static final ServiceState CONNECTING = ServiceState.Connecting;
    public static final ServiceState CONNECTED = ServiceState.Connected;
    public static final ServiceState DISCONNECTING = ServiceState.Disconnecting;
    public static final ServiceState DISABLED = ServiceState.Stopped;
    public static final ServiceState DESTROYED = ServiceState.Idle;

    private VpnState() {
    }
}
