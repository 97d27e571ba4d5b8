package app.core

import java.nio.ByteBuffer

class ByteBufferTimeoutCoroutine(private val reader: NetworkServer, private val buffer: ByteBuffer) {
    suspend fun run(): Any {
        // Buffer decoding runs under a 10000 ms timeout.
        return ByteCodec.runInScope(10000L) { BufferDecodeAction(reader, buffer).run() }
    }
}
