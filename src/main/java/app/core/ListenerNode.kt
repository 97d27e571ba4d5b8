package app.core

import java.util.concurrent.Executor

/** A listener of a future with its executor, linked to the next listener. */
class ListenerNode(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField
    var next: ListenerNode? = null
}
