package app.core

import java.nio.ByteBuffer

/**
 * Stand-in for dnsjava's DNSInput as the shadowsocks library uses it (renamed, merged: the int
 * is its kind): the buffer a DNS message is read from.
 */
class ByteBufferInput(val kind: Int) {
    var byteBuffer: ByteBuffer? = null
    var savedPosition = -1
    var savedLimit = -1
}
