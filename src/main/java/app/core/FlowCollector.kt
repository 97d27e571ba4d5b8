package app.core

/**
 * Suspends for as long as the flow delivers events to collector.
 */
suspend fun FlowCollector(flow: SharedEventFlow, collector: EventCollector) { flow.collect(collector) }
