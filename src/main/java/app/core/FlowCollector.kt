/*
 * Collects every value of the shared flow into the given collector.
 */
package app.core

import kotlinx.coroutines.flow.SharedFlow

suspend fun FlowCollector(flow: SharedFlow<Any?>, collector: kotlinx.coroutines.flow.FlowCollector<Any?>) { flow.collect(collector) }
