package app.core

import kotlinx.coroutines.flow.StateFlow

class ServerSelectionJob(
    private val flow: StateFlow<*>,
    private val collector: DispatchingCallback,
) {

    /**
     * Collecting a StateFlow never completes, so this suspends until it is cancelled.
     */
    suspend fun run() {
        flow.collect(collector)
    }
}
