package app.core

import kotlinx.coroutines.flow.Flow

private class ScopedFlowCollector(
    private val flow: Flow<Any?>,
) {
    suspend fun create(scope: CollectorScope) {
        // Every emitted value goes to one callback built for this scope.
        flow.collect(DispatchingCallback(scope, 4))
    }
}
