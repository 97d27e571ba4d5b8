package app.core

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer

/**
 * Stand-in for the shadowsocks library's query handler of the local DNS server (renamed):
 * answers A/AAAA questions through the server's resolver (NXDOMAIN when it finds nothing) and
 * forwards every other query upstream.
 */
class DnsQueryResolver(
    private val message: DnsMessage,
    private val server: NetworkServer,
    private val buffer: ByteBuffer
) {
    suspend operator fun invoke(): ByteBuffer {
        val wantV4 = message.type == 1
        if ((!wantV4 && message.type != 28) || message.dclass != 1) return server.forwardQuery(buffer)
        val addresses = try {
            server.hostResolver(message.name).filter { if (wantV4) it is Inet4Address else it is Inet6Address }
        } catch (e: UnknownHostException) {
            null
        }
        val out = ByteBuffer.allocate(message.questionEnd + 32 * (addresses?.size ?: 0))
        out.putShort(message.id.toShort())
        out.putShort((if (addresses == null) 0x8183 else 0x8180).toShort())
        out.putShort(1)
        out.putShort((addresses?.size ?: 0).toShort())
        out.putShort(0)
        out.putShort(0)
        val question = buffer.duplicate()
        question.position(question.position() + 12)
        question.limit(buffer.position() + message.questionEnd)
        out.put(question)
        addresses?.forEach { address: InetAddress ->
            out.putShort(0xc00c.toShort())
            out.putShort(message.type.toShort())
            out.putShort(1)
            // Every answer carries a fixed 60-second TTL, while the library's local DNS server
            // uses 120 seconds.
            out.putInt(60)
            out.putShort(address.address.size.toShort())
            out.put(address.address)
        }
        out.flip()
        return out
    }
}
