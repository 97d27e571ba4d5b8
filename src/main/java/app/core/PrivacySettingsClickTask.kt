package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-out row's click: asks the view model to send the analytics opt-out.
 */
class PrivacySettingsClickTask(
    private val viewModel: PrivacySettingsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.optOut()
    }
}
