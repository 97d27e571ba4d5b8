package app.core;

import kotlin.Unit;

/**
 * Registered in DispatchLambda case 21 and looked up by ProfileManager.
 */
public final class SessionController {
    /**
     * The profile token expired: asks VpnMainActivity to open the login screen.
     */
    public final void onTokenExpired() {
        LoginRequests.requests.tryEmit(Unit.INSTANCE);
    }
}
