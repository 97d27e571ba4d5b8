package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends until collection of serverFlow into reference ends.
 */
suspend fun SuspendNetworkCollector(serverFlow: Flow<Any?>, reference: FlowCollector<Any?>) { serverFlow.collect(reference) }

/**
 * Suspends while the flow emits and hands every value to the collector. The continuation
 * argument is not used.
 */
class SuspendNetworkCollector(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}
