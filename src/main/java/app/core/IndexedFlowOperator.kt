package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A filter over a flow by kind, through the collector of the same kind. Kind 7 lets through the
 * drops of the tunnel: DISCONNECTED after a connection the user did not ask to end and with no
 * reconnect waiting (the manager's disconnected notification and reconnect).
 */
class IndexedFlowOperator(
    private val kind: Int,
    private val source: Flow<Any?>,
    private val target: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CoroutineLambda(kind, collector, target))
    }
}
