/*
 * Collects a flow into a producer scope through a DispatchingCallback built with 4.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ProducerScope

private class ScopedFlowCollector(
    private val flow: Flow<Any?>,
) {
    suspend fun create(scope: ProducerScope<Any?>) {
        flow.collect(DispatchingCallback(scope, 4))
    }
}
