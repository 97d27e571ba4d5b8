package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Suspends until collection of serverFlow into reference ends.
 */
suspend fun SuspendNetworkCollector(serverFlow: Flow<Any?>, reference: ReferenceAdapter) { serverFlow.collect(reference) }
