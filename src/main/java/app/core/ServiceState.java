package app.core;

/**
 * The state a VPN service reports: the shadowsocks service by ordinal (Idle … Stopped), the
 * Munity service by its broadcast (its names are VpnState's).
 */
public enum ServiceState {
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped,
    Disconnecting;

    public boolean getCanStop() {
        return this == Connecting || this == Connected;
    }
}
