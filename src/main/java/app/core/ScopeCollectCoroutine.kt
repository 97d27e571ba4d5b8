/*
 * Serves as a coroutine body that collects the given flow into the given collector, suspending
 * until the flow completes.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScopeCollectCoroutine internal constructor(
    private val flow: Flow<Any?>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(collector)
    }
}
