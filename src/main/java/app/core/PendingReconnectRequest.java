package app.core;

/**
 * A reconnect waits for the next disconnect (for example after a server change).
 */
public final class PendingReconnectRequest implements ReconnectRequest {
    @Override
    public boolean isConnecting() {
        return true;
    }
}
