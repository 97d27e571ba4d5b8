/*
 * A suspending function object that collects the given state flow into the callback; because a
 * StateFlow collection never completes, invoke returns only on cancellation.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ServerSelectionJob(
    private val flow: StateFlow<*>,
    private val collector: DispatchingCallback,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(collector)
    }
}
