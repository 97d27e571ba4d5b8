/*
 * A single shared instance means no reconnect is pending, so isConnecting is always false.
 */
package app.core;

/**
 * No reconnect is waiting.
 */
public final class NoReconnectRequest implements ReconnectRequest {
    public static final NoReconnectRequest INSTANCE = new NoReconnectRequest();

    @Override
    public boolean isConnecting() {
        return false;
    }
}
