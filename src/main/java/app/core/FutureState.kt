package app.core

/** The value, listeners and waiters of a future. */
open class FutureState {
    @Volatile
    @JvmField
    var value: Any? = null

    @Volatile
    @JvmField
    var listeners: ListenerNode? = null

    @Volatile
    @JvmField
    var waiters: WaitNode? = null
}
