package app.core

import android.content.Context

class ProfileVerificationLoader(
    repository: AccountProfileRepository,
    private val context: Context
) {
    private val repository: ProfileRepository = repository

    /**
     * The refresh runs first, so the user read next is current. If no user is stored,
     * verifiedState stays unchanged.
     */
    suspend operator fun invoke() {
        ProfileRepository.refreshProfile(repository as AccountProfileRepository)
        val user = (repository.userStore as ProfileUserStore).getUser()
        user?.let { profile ->
            repository.verifiedState.update(profile.isVerified)
        }
    }
}
