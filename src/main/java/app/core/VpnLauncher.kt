package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow whose behaviour is selected by [kind]. Kind 2: each collection runs [block] (a
 * suspend (FlowCollector) -> Unit) with the collector, as `flow { }` does.
 */
class VpnLauncher(val block: Any?, val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        (block as suspend (FlowCollector<Any?>) -> Unit).invoke(collector)
    }

    /** Collects this flow with [collector]; returns the suspension marker while it suspends. */
    fun execute(collector: FlowCollector<Any?>, continuation: Continuation<Unit>): Any? =
        (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)
}
