package app.core

class RequestRunner(private val state: StateStream, private val action: RequestCollector) {
    /**
     * Suspends for as long as collect does, passing every state value to action.
     */
    suspend fun run() { state.collect(action) }
}
