/*
 * Wraps a buffer and a NetworkServer so that running the action decodes that buffer.
 */
package app.core

import java.nio.ByteBuffer

class BufferDecodeAction(
    private val client: NetworkServer,
    private val buffer: ByteBuffer,
) {

    suspend fun run() = client.decode(buffer)
}
