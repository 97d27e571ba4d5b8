package app.core;

import com.caltarex.profile.core.data.entity.ProfileUser;

/**
 * Registered in DispatchLambda case 21 and looked up by ProfileManager.
 */
public final class SessionStore {
    /**
     * Called by ProfileManager.loginUnauthorized before it clears the stored user; the session
     * lives only in the stored user, so there is nothing else to drop.
     */
    public final void onUnauthorized(ProfileUser user) {
    }
}
