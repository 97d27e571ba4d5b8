package app.core

import com.caltarex.vpnclient.VpnClientState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A filter over a flow by kind. Kind 7 lets through the drops of the tunnel: DISCONNECTED after a
 * connection the user did not ask to end (the manager's disconnected notification and reconnect).
 */
class IndexedFlowOperator(
    private val kind: Int,
    private val source: Flow<Any?>,
    private val target: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val manager = target as VpnConnectionManager
        source.collect { value ->
            if (value == VpnClientState.DISCONNECTED && manager.wasConnected && !manager.disconnectRequested) {
                collector.emit(value)
            }
        }
    }
}
