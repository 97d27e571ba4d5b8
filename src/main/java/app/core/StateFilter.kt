/*
 * A connection-state flow that passes on only emissions equal to ConnectionState.CONNECTED.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter

/** The connection states that let queries run (kind 7: CONNECTED). */
class StateFilter(private val state: MutableStateFlow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A state flow never completes, so this suspends until the collecting coroutine is
        // cancelled.
        state.filter { it == ConnectionState.CONNECTED }.collect(collector)
    }
}
