package app.core

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * A node of the timeout queue, ordered by the time it is due. The queue starts at the head
 * sentinel; the watchdog waits on condition, under lock, for the first node to fall due.
 */
class TimeoutNode {
    @JvmField
    var next: TimeoutNode? = null

    @JvmField
    var timeoutAt: Long = 0L

    companion object {
        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition = lock.newCondition()

        @JvmField
        var head: TimeoutNode? = null

        private val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)

        @JvmStatic
        fun idleTimeoutMillis(): Long = IDLE_TIMEOUT_MILLIS

        @JvmStatic
        fun idleTimeoutNanos(): Long = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
    }
}
