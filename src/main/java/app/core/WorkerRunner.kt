/*
 * Forwards each shared-flow emission to the collector; collect never completes normally.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class WorkerRunner(private val worker: SharedFlow<Any?>, private val action: FlowCollector<Any?>) {
    suspend fun run() { worker.collect(action) }
}
