package app.core;

import com.caltarex.profile.core.data.entity.ProfileUser;

/**
 * Registered in DispatchLambda case 21 and looked up by ProfileManager.
 */
public final class SessionStore {
    /**
     * Called when the current user logs out, before ProfileManager clears the user. The session
     * keeps nothing of its own to clear.
     */
    public final void onUnauthorized(ProfileUser user) {
    }
}
