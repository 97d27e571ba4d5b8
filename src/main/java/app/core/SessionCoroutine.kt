package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The returned block suspends until the flow completes or the scope is cancelled.
 */
fun <T> sess(flow: Flow<T>, collector: FlowCollector<T>): suspend CoroutineScope.() -> Unit = {
    flow.collect(collector)
}
