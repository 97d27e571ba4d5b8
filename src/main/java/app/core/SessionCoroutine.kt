package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The returned block suspends until the flow completes or the scope is cancelled.
 */
fun <T> sess(flow: Flow<T>, collector: FlowCollector<T>): suspend CoroutineScope.() -> Unit = {
    flow.collect(collector)
}

/**
 * Suspends while the flow emits and hands every value to the collector. The continuation
 * argument is not used.
 */
class SessionCoroutine(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}
