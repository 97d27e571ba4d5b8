package app.core

import kotlinx.coroutines.flow.StateFlow

class RequestRunner(private val state: StateFlow<*>, private val action: RequestCollector) {
    /**
     * Suspends for as long as collect does, passing every state value to action.
     */
    suspend fun run() { state.collect(action) }
}
