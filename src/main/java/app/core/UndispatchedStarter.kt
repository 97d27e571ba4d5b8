package app.core

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object UndispatchedStarter {
    /**
     * Runs the block at once in the caller's thread: its result, or COROUTINE_SUSPENDED when it
     * suspends (the coroutine's continuation is resumed later).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun startOrReturn(coroutine: ScopedCoroutine, receiver: Any?, block: CombineBlock): Any? {
        val body: suspend () -> Any? = { block.run() }
        return body.startCoroutineUninterceptedOrReturn(coroutine.continuation)
    }
}
