package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T> sess2(flow: Flow<T>, collector: FlowCollector<T>): suspend CoroutineScope.() -> Unit = {
    flow.collect(collector)
}
