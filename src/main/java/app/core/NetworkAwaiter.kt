/*
 * Emits a NetworkChange for the network to shared NetworkEvents subscribers.
 */
package app.core

import android.net.Network

suspend fun NetworkAwaiter(network: Network) {
    NetworkEvents.events.emit(NetworkChange(network))
}
