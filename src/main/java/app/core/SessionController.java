package app.core;

import kotlin.Unit;

/**
 * Registered in DispatchLambda case 21 and looked up by ProfileManager.
 */
public final class SessionController {
    /**
     * The server answered 400 to a profile fetch: asks VpnMainActivity (LoginSuccessHandler) to
     * open the login graph with the token-expired message.
     */
    public final void onTokenExpired() {
        LoginRequests.requests.tryEmit(Unit.INSTANCE);
    }
}
