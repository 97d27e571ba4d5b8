package app.core

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched block for a reconnect that waited for the disconnect (e.g. after a server change):
 * clears the request and connects again with the pending configuration.
 */
class ReconnectTask(
    private val manager: VpnConnectionManager,
    private val activity: AppCompatActivity,
    private val request: ReconnectRequest,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.connectionState = NoReconnectRequest.INSTANCE
        val config = manager.configFlow.value as? VpnConnectionConfig ?: return
        manager.connectCoroutine(activity, config)
    }
}
