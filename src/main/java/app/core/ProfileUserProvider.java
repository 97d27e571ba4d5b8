/*
 * Loads the cached profile user once, when the class loads, into a shared MutableStateFlow that
 * getProfileUser reads.
 */
package app.core;

import com.caltarex.profile.core.data.entity.ProfileUser;
import kotlin.Result;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.json.Json;

public final class ProfileUserProvider implements UserProvider {

    public static final ProfileUserProvider INSTANCE = new ProfileUserProvider();

    public static final MutableStateFlow<ProfileUser> profileUser;
    public static final ServiceHub cache;

    static {
        Object result;
        try {
            ProfilePreferences preferences = ProfilePreferences.INSTANCE;
            // Reads the JSON string that ProfilePreferences keeps for the cached user.
            String cachedUser = (String) ProfilePreferences.cachedUserPref.getValue(preferences, ProfilePreferences.delegatedProperties[0]);
            // An empty string means no cached user, so the flow starts as null without attempting
            // to decode.
            if (cachedUser.length() > 0) {
                Json json = JsonProvider.json;
                result = json.decodeFromString(ProfileUser.Companion.serializer(), cachedUser);
            } else {
                result = null;
            }
        } catch (Throwable e) {
            // Any failure, whether in reading the preference or decoding the JSON, is wrapped as a
            // failure result instead of stopping class initialization.
            result = ResultUtils.createFailure(e);
        }

        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }

        // A failure is printed and then the flow starts as null, the same state as having no
        // cached user.
        profileUser = StateFlowKt.MutableStateFlow((ProfileUser) (!(result instanceof Result.Failure) ? result : null));
        cache = new ServiceHub(12);
    }

    public final ProfileUser getProfileUser() {
        return profileUser.getValue();
    }
}
