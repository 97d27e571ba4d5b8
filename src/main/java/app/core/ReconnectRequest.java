package app.core;

/**
 * Whether the VPN connection manager has a reconnect waiting for the next disconnect.
 */
public interface ReconnectRequest {
    /** True while a reconnect waits, so the coming disconnect is no drop. */
    boolean isConnecting();
}
