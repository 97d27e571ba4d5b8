package app.core

class ActionRunner(private val worker: SharedEventStream, private val action: ActionCollector) {
    /**
     * Suspends for as long as collect does, passing every emitted value to action.
     */
    suspend fun run() { worker.collect(action) }
}
