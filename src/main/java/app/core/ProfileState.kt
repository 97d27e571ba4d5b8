package app.core

import com.caltarex.profile.core.data.entity.ProfileUser

/**
 * Told by ProfileManager when a refresh brought a user (browser application type only).
 */
interface ProfileState {
    fun onProfileRefreshed(user: ProfileUser)
}
