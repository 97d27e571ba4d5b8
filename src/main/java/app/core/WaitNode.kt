package app.core

/** A thread waiting on a future, linked to the next waiter. */
class WaitNode {
    @Volatile
    @JvmField
    var thread: Thread? = null

    @Volatile
    @JvmField
    var next: WaitNode? = null
}
