/*
 * Sends the state flow's current and later values to the collector.
 */
package app.core

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.FlowCollector

class RequestRunner(private val state: StateFlow<*>, private val action: FlowCollector<Any?>) {
    suspend fun run() { state.collect(action) }
}
