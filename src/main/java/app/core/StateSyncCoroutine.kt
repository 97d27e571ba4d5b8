package app.core

suspend fun stateSyncCoroutine(source: StateSource, collector: StateCollector) {
    // Suspends for as long as the source keeps emitting to the collector.
    source.collect(collector)
}
