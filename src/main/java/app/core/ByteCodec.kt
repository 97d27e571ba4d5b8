/*
 * Declares an abstract contract for converting between bytes and text over array ranges: decode,
 * encode and scan. It also gives static helpers: a comparison that sees through one outer pair of
 * parentheses, and two wrappers that run a coroutine block under a timeout.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

abstract class ByteCodec {

    abstract fun decode(bytes: ByteArray, offset: Int, length: Int): String

    abstract fun encode(chars: CharSequence, out: ByteArray, offset: Int, length: Int): Int

    abstract fun scan(bytes: ByteArray, offset: Int, limit: Int): Int

    companion object {

        /**
         * Compares [current] with [actual], also when [current] is wrapped in one outer pair of parentheses.
         */
        @JvmStatic
        fun matchesWrapped(current: String, actual: String?): Boolean {
            if (current == actual) {
                return true
            }

            if (current.length == 0) {
                return false
            }

            // Walks every character and tracks the open-paren depth. The first character must be
            // '(' and the depth may return to zero only at the last index, so "(a)" passes while
            // "(a)(b)" fails at its first ')'.
            var count = 0
            var index = 0
            var position = 0

            while (index < current.length) {
                val char = current[index]
                val nextPosition = position + 1
                if (position == 0 && char != '(') {
                    return false
                }
                if (char == '(') {
                    count++
                } else if (char == ')') {
                    count--
                    if (count == 0 && position != current.length - 1) {
                        return false
                    }
                }
                index++
                position = nextPosition
            }

            if (count != 0) {
                return false
            } else {
                // Strips exactly one outer pair and trims whitespace, so "( a )" matches "a" but
                // "((a))" is compared as "(a)"; a null actual never matches here.
                val substring = current.substring(1, current.length - 1)
                return substring.trim() == actual
            }
        }

        @JvmStatic
        suspend fun <T> runInScope(timeMillis: Long, block: suspend CoroutineScope.() -> T): T =
            withTimeout(timeMillis, block)

        @JvmStatic
        suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = when {
            // A zero or negative timeout returns null without running the block.
            timeMillis <= 0L -> null
            else -> withTimeoutOrNull(timeMillis, block)
        }
    }
}
