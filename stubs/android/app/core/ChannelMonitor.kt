package app.core

import java.nio.channels.SelectableChannel
import java.nio.channels.Selector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in for the shadowsocks library's channel monitor (renamed): suspends until a
 * non-blocking channel is ready for the given operations.
 */
class ChannelMonitor {
    suspend fun awaitReady(channel: SelectableChannel, ops: Int) {
        withContext(Dispatchers.IO) {
            Selector.open().use { selector ->
                channel.register(selector, ops)
                selector.select()
            }
        }
    }
}
