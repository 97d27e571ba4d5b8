package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun stateSyncCoroutine(source: Flow<Any?>, collector: FlowCollector<Any?>) {
    // Suspends for as long as the source keeps emitting to the collector.
    source.collect(collector)
}
