package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched block run once the tunnel is connected: looks up the address the connection now has. */
class ConnectedTask(
    private val manager: VpnConnectionManager,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.ipAddressTracker.fetchIp()
    }
}
