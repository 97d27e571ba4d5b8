/*
 * Waits for the host's pending task, then fires its completed signal.
 */
package app.core

class DeferredSignalAction(
    private val runner: DeferredSignalHost,
) {

    suspend fun run() {
        runner.pendingTask.await()
        runner.completed.fire(Unit)
    }
}
