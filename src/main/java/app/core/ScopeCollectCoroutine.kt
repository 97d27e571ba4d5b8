package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the flow completes or the caller is cancelled. The scope is unused.
 */
class ScopeCollectCoroutine internal constructor(
    private val flow: ScopeStateFlow,
    private val collector: ScopeStateCollector,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(collector)
    }
}
