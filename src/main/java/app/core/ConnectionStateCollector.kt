package app.core

import kotlinx.coroutines.CoroutineScope

internal class ConnectionStateCollector(
    private val owner: StateOwner,
    private val source: Function2Callback,
) {
    /**
     * Suspends while the owner's flow emits; every emission shares one holder.
     */
    suspend fun create(scope: CoroutineScope) {
        val holder = StateHolder()
        val flow = owner.flow
        flow.collect(StateCollectorAction(holder, scope, owner, source))
    }
}
