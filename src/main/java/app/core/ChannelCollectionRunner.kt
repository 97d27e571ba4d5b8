package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Collects an event flow with the given callback.
 */
private class ChannelCollectionRunner(
    /** Source flow of events. */
    private val flow: Flow<Any?>,
    /** Callback invoked on every emitted value. */
    private val action: Function2Callback,
) {
    /** Starts collection and forwards emitted values. */
    suspend fun create() {
        // Returns when the flow completes; the action sees values in emission order.
        flow.collect(action)
    }
}
