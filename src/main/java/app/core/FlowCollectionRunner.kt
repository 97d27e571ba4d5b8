/*
 * Collects a state flow, passing every value it holds to the stored callback.
 */
package app.core

import kotlinx.coroutines.flow.StateFlow

private class FlowCollectionRunner(
    private val flow: StateFlow<Any?>,
    private val action: Function2Callback,
) {
    suspend fun create() {
        flow.collect(action)
    }
}
