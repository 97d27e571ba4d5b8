/*
 * Collects the flow into the given collector, suspending until the flow completes or fails.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PairedSuspendCoroutine2(private val first: Flow<Any?>, private val second: FlowCollector<Any?>) {
    suspend fun run() {
        first.collect(second)
    }
}
