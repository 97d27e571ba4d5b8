/*
 * Parses a DNS query from the buffer, gets a reply buffer and sends it to the client address on
 * the channel. A parsed query is answered by DnsQueryResolver inside a child coroutine scope. A
 * query that fails to parse is logged and its raw bytes go to the server's forwarder.
 */
package app.core

import java.io.IOException
import java.net.SocketAddress
import java.nio.ByteBuffer
import java.nio.channels.DatagramChannel
import java.nio.channels.SelectionKey
import kotlinx.coroutines.coroutineScope

class DnsDatagramSender(
    private val server: NetworkServer,
    private val buffer: ByteBuffer,
    private val channel: DatagramChannel,
    private val address: SocketAddress
) {
    suspend operator fun invoke() {
        val needsResolution = try {
            val query = ByteBufferInput(2).apply {
                byteBuffer = buffer
                savedPosition = -1
                savedLimit = -1
            }
            DnsMessage(query)
        } catch (e: IOException) {
            // An IOException while parsing becomes null here, and the null selects the forwarding
            // path below.
            DebugLogger.log("log: priority = [5], tag = [LocalDnsServer], msg = [" + e.message + "]")
            null
        }

        // An unparsable query is forwarded as is
        val outBuffer = if (needsResolution == null) {
            server.forwardQuery(buffer)
        } else {
            coroutineScope { DnsQueryResolver(needsResolution, server, buffer).invoke() }
        }

        // Retry until the datagram is sent, waiting for the channel to become writable
        while (true) {
            val bytesSent = channel.send(outBuffer, address)
            // On a non-blocking channel, send returns zero and sends nothing when the datagram
            // does not fit in the output buffer, so only a positive count ends the loop.
            if (bytesSent > 0) break
            server.selector.awaitReady(channel, SelectionKey.OP_WRITE)
        }
    }
}
