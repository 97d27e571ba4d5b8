package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ProfileManager.applyProfileUserWhenOnline() {
    // Returns without waiting for the network when there is no profile user.
    val profileUser = userProvider.profileUser ?: return
    if (!with(NetworkInfoUtils) { networkInfoObserver.isConnected() }) {
        with(NetworkInfoUtils) { networkInfoObserver.awaitConnectionState() }
    }
    refreshProfile(profileUser)
}

/** Launched at a fresh start: applies the profile user once the network is up. */
class ProfileUserSyncCoroutine(
    private val profileManager: ProfileManager,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        profileManager.applyProfileUserWhenOnline()
    }
}
