package app.core

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched block that runs one connect of the manager with the given request. */
class StartConnectionLambda(
    private val activity: AppCompatActivity,
    continuation: Continuation<Unit>?,
    private val config: LaunchConfig,
    private val manager: VpnConnectionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.connectCoroutine(activity, config)
    }
}
