package app.core;

/**
 * The VPN protocol label of a connection event.
 */
public interface VpnNotifierBase {
    String getStateName();
}
