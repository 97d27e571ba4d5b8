package app.core;

import com.caltarex.profile.core.data.entity.ProfileUser;

/**
 * A user cached in preferences is loaded once, when the class is first used.
 */
public final class ProfileUserProvider implements UserProvider {

    public static final ProfileUserProvider INSTANCE = new ProfileUserProvider();

    public static final StateHolder profileUser;
    public static final ServiceHub cache;

    static {
        Object result;
        try {
            ProfilePreferences preferences = ProfilePreferences.INSTANCE;
            String cachedUser = (String) ProfilePreferences.cachedUserPref.getValue(preferences, ProfilePreferences.delegatedProperties[0]);
            // An empty stored string means no cached user, and it is never decoded.
            if (cachedUser.length() > 0) {
                JsonParser json = JsonProvider.json;
                result = (ProfileUser) json.decode(cachedUser, ProfileUser.Companion.serializer());
            } else {
                result = null;
            }
        } catch (Throwable e) {
            // Read and decode failures are kept as a value, so class loading never throws from
            // here.
            result = ResultUtils.createFailure(e);
        }

        Throwable error = Outcome.exceptionOrNull(result);
        if (error != null) {
            error.printStackTrace();
        }

        // A failure is printed and becomes null, the same as when nothing is cached.
        profileUser = CoreHelpers.wrapNullable((ProfileUser) (!(result instanceof OutcomeFailure) ? result : null));
        cache = new ServiceHub(12);
    }

    public final ProfileUser getProfileUser() {
        return (ProfileUser) profileUser.getValue();
    }
}
