package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the flow completes or the caller is cancelled. The scope is unused.
 */
class NetworkCollectCoroutine internal constructor(
    private val flow: NetworkEventFlow,
    private val collector: NetworkEventCollector,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(collector)
    }
}
