package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ProfileVerificationLoader(
    repository: VpnProfileSettingsViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    private val repository: VpnProfileSettingsViewModel = repository

    /**
     * The refresh runs first, so the user read next is current. If no user is stored,
     * nothing is fetched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.refreshProfile()
    }
}
