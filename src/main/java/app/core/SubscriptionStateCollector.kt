package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Launched block that collects the billing connection's purchase updates into its callback until its scope ends.
 */
class SubscriptionStateCollector(
    private val flow: Flow<Any?>,
    private val callback: Function2Callback,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(callback)
    }
}
