package app.core;

/**
 * Registered as a singleton in DispatchLambda case 21 and looked up by VpnConnectionManager.
 */
public final class UserStore {
    /**
     * Whether the user's account is active. Nothing in this build turns it on, so it reads false
     * until set.
     */
    public volatile boolean active;

    public final boolean isActive() {
        return this.active;
    }
}
