package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until flow completes, passing each value to collector; errors propagate.
 */
internal suspend fun <T> ClientRequestCoroutine(flow: Flow<T>, collector: FlowCollector<T>): Unit =
    flow.collect(collector)

/**
 * Suspends while the flow emits and hands every value to the collector. The continuation
 * argument is not used.
 */
class ClientRequestCoroutine(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}
