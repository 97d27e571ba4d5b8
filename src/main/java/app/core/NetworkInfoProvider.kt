package app.core

import kotlinx.coroutines.flow.first

/** What tells whether the device is online (the app's NetworkMonitor). */
interface NetworkInfoProvider

/**
 * Waits until the device is online, then runs the block; its exceptions are printed, not
 * rethrown.
 */
suspend fun awaitConnectionAndRun(networkInfoProvider: NetworkInfoProvider, block: () -> Unit) {
    (networkInfoProvider as NetworkMonitor).isConnected.first { it }
    runCatching { block() }.exceptionOrNull()?.printStackTrace()
}
