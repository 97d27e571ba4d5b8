package app.core

/** The state of a future that CoreHelpers' compare-and-set helpers update. */
class FutureImpl {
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
