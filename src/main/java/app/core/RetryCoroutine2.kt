/*
 * Collects the flow into the given collector, suspending until the flow completes.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> Flow<T>.retryCoroutine2(collector: FlowCollector<T>) = collect(collector)
