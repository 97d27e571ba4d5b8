package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * Launches collection of a [StateFlow] using the provided callback.
 */
internal class StateCollectionRunner(
    /** Source state flow associated with the callback. */
    private val flow: StateFlow<Any?>,
    /** Callback that processes emitted state objects. */
    private val action: Function2Callback,
) {
    /** Collects the state flow with the stored callback. */
    suspend fun create() {
        // A StateFlow never completes, so this returns only on cancellation or an exception from
        // action.
        flow.collect(action)
    }
}
