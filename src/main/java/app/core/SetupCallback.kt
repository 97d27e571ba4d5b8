package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Receives the setup result. Any result marks the controller connected, so waiting queries run
 * and a failed setup answers them with the client's not-ready result.
 */
class SetupCallback(private val controller: BillingController, private val kind: Int) {
    fun onSetupFinished(result: BillingResponse) {
        @Suppress("UNCHECKED_CAST")
        (controller.currentState as MutableStateFlow<Any?>).value = ConnectionState.CONNECTED
    }
}
