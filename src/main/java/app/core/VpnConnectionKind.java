package app.core;

/**
 * The network type of a VPN connection event.
 */
public interface VpnConnectionKind {
    String getStateName();
}
