package app.core;

/**
 * A label of the merged VpnNotifier that names the VPN protocol.
 */
public interface ProtocolLabel extends VpnNotifierBase {
}
