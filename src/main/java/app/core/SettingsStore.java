package app.core;

/**
 * Registered in DispatchLambda case 26 and looked up by VpnConnectionManager.
 */
public final class SettingsStore {
    /** The last connection state a VPN provider reported. */
    public volatile Object connectionState;

    /** The bypass flag a VPN provider sets when it connects. */
    public volatile Object flag;

    public final void setConnectionState(Object state) {
        this.connectionState = state;
    }

    /** Resolves the bypassed domains; this build bypasses none, so there is nothing to resolve. */
    public final void resolveDomains() {
    }
}
