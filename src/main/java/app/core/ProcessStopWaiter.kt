/*
 * Suspends until the stop signal's awaitStop returns, and passes its result back.
 */
package app.core

private class ProcessStopWaiter(
    private val service: StopSignal,
) {
    suspend fun create(): Any? = service.awaitStop()
}
