package app.core

import java.io.IOException
import java.nio.BufferUnderflowException

/**
 * Stand-in for dnsjava's Message (renamed): the header and first question of a DNS query; a
 * query that cannot be read throws IOException.
 */
class DnsMessage(input: ByteBufferInput) {
    val id: Int
    val questionCount: Int
    val name: String
    val type: Int
    val dclass: Int
    /** Where the first question ends, counted from the start of the query. */
    val questionEnd: Int

    init {
        val buf = (input.byteBuffer ?: throw IOException("no input")).duplicate()
        val start = buf.position()
        try {
            id = buf.short.toInt() and 0xffff
            buf.short
            questionCount = buf.short.toInt() and 0xffff
            buf.position(buf.position() + 6)
            if (questionCount < 1) throw IOException("no question")
            val labels = ArrayList<String>()
            while (true) {
                val len = buf.get().toInt() and 0xff
                if (len == 0) break
                if (len > 63) throw IOException("compressed or bad label")
                val label = ByteArray(len)
                buf.get(label)
                labels.add(String(label, Charsets.US_ASCII))
            }
            name = labels.joinToString(".")
            type = buf.short.toInt() and 0xffff
            dclass = buf.short.toInt() and 0xffff
            questionEnd = buf.position() - start
        } catch (e: BufferUnderflowException) {
            throw IOException("truncated DNS message", e)
        }
    }
}
