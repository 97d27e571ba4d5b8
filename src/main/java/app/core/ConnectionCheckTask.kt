/*
 * Runs one connection check on a new single-thread executor, sized from the current config's check
 * size, and waits at most five seconds for its Boolean result.
 */
package app.core

import java.net.HttpURLConnection
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ConnectionCheckTask(
    private val checkState: VpnConnectionChecker,
    private val connection: HttpURLConnection
) {

    suspend fun check(): Boolean {

        val configProvider = checkState.configProvider
        val checkSize = configProvider.configState.value.connectionCheckSize
        val timeoutMs = 5000L

        val runnable = ConnectionCheckCallable(connection, checkSize)

        val checkExecutor = Executors.newSingleThreadExecutor()

        return try {
            return checkExecutor.submit(runnable).get(timeoutMs, TimeUnit.MILLISECONDS) as Boolean

        } catch (e: TimeoutException) {
             // A timeout counts as a failed check; other failures from get are not caught and
             // propagate.
             false
        } finally {
            // shutdownNow tries to interrupt a check still running, so its thread does not outlive
            // the call.
            checkExecutor.shutdownNow()
        }
    }
}
