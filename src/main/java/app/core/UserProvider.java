package app.core;

import com.caltarex.profile.core.data.entity.ProfileUser;

/**
 * The signed-in profile user (ProfileUserProvider).
 */
public interface UserProvider {
    ProfileUser getProfileUser();
}
