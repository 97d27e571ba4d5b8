package app.core

/**
 * Suspends until collection of serverFlow into reference ends.
 */
suspend fun SuspendNetworkCollector(serverFlow: ServerFlow, reference: ReferenceAdapter) { serverFlow.collect(reference) }
