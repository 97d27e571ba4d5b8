package app.core

internal suspend fun ProfileManager.applyProfileUserWhenOnline() {
    // Returns without waiting for the network when there is no profile user.
    val profileUser = userProvider.profileUser ?: return
    if (!NetworkInfoUtils.isConnected(networkInfoObserver)) {
        NetworkInfoUtils.awaitConnectionState(networkInfoObserver)
    }
    applyProfileUser(profileUser)
}
