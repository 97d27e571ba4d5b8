package app.core

class WorkerRunner(private val worker: SharedEventStream, private val action: WorkerCollector) {
    /**
     * Suspends for as long as collect does, passing every emitted value to action.
     */
    suspend fun run() { worker.collect(action) }
}
