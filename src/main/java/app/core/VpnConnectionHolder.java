package app.core;

/**
 * The connection manager under the name ViewActionHandler reads it by.
 */
public final class VpnConnectionHolder {
    public static VpnConnectionManager getConnectionManager() {
        return VpnHolder.getManager();
    }
}
