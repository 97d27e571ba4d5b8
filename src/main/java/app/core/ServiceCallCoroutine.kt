/*
 * Suspends while the flow emits, passing each value to the collector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> ServiceCallCoroutine(
    flow: Flow<T>,
    collector: FlowCollector<T>
): Unit = flow.collect(collector)
