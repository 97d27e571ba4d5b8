/*
 * Destroys the process, then waits on the stop signal through runWithTimeout with 1000 ms. If that
 * returns null, it destroys the process forcibly and waits again.
 */
package app.core

private class ProcessKiller(
    private val processHolder: ProcessHolder,
    private val signal: StopSignal,
) {
    suspend fun create() {
        processHolder.process.destroy()
        val result = ByteCodec.runWithTimeout(1000L) {
            ProcessStopWaiter(signal).create()
        }
        if (result != null) {
            return
        }
        processHolder.process.destroyForcibly()
        signal.awaitStop()
    }
}
