/*
 * Collects a flow into a collector inside a suspend block that a coroutine scope can launch; it
 * lasts until the flow completes or the coroutine is cancelled.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun stateSyncCoroutine(source: Flow<Any?>, collector: FlowCollector<Any?>) {
    source.collect(collector)
}

/** The paywall's launch block over [stateSyncCoroutine]. The continuation is unused. */
class StateSyncCoroutine(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The cast lets a flow of any element type reach the collector.
        stateSyncCoroutine(flow as Flow<Any?>, collector)
    }
}
