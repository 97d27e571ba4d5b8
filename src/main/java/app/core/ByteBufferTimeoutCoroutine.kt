package app.core

import java.nio.ByteBuffer

class ByteBufferTimeoutCoroutine(private val reader: NetworkServer, private val buffer: ByteBuffer) {
    suspend fun run(): Any {
        // Buffer decoding runs inside a TimeoutScope limited to 10000.
        return ByteCodec.runInScope(TimeoutScope(10000L), BufferDecodeAction(reader, buffer))
    }
}
