package app.core

/** The collector a flow helper emits to. */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
