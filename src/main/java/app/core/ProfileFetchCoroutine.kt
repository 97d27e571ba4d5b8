/*
 * Logs an analytics event, then fetches the profile for the current user's email. On success it
 * emits that email; on failure it emits a retry message.
 */
package app.core

import com.caltarex.resources.R

class ProfileFetchCoroutine(private val owner: ProfileOwner) {
    suspend fun run() {
        owner.tracker.client.logEvent(AnalyticsEventBuilder(11), false)
        // Throws if there is no profile user.
        val response = owner.profileApi.fetchProfile(owner.profileUserProvider.getProfileUser()!!.email)
        // A null response and a response carrying an error both count as failure.
        if (response != null && response.error == null) {
            owner.profileEvents.emit(owner.profileUserProvider.getProfileUser()!!.email)
        } else {
            owner.errorEvents.emit(R.string.message_request_failed_with_retry)
        }
    }
}
