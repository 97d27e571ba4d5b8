package app.core

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in for the shadowsocks library's local DNS server (LocalDnsServer, renamed) as
 * DnsDatagramSender and HostResolveCoroutine use it: the resolver for local answers, forwarding
 * a raw query to the upstream server over UDP, and the selector a sender waits on.
 */
class NetworkServer(
    val hostResolver: suspend (String) -> Array<InetAddress>,
    private val upstream: InetSocketAddress,
) {
    val selector = ChannelMonitor()

    suspend fun forwardQuery(query: ByteBuffer): ByteBuffer = withContext(Dispatchers.IO) {
        DatagramSocket().use { socket ->
            socket.soTimeout = 5000
            val bytes = ByteArray(query.remaining())
            query.duplicate().get(bytes)
            socket.send(DatagramPacket(bytes, bytes.size, upstream))
            val reply = DatagramPacket(ByteArray(65535), 65535)
            socket.receive(reply)
            ByteBuffer.wrap(reply.data, 0, reply.length)
        }
    }
}
