package app.core;

/**
 * Whether the VPN connection manager has a reconnect waiting for the next disconnect.
 */
public interface ReconnectRequest {
}
