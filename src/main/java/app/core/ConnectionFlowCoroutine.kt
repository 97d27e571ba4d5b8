/*
 * Bridges tag-change notifications into a producer scope. When started, it registers a
 * TagChangeListener for its tag with TagChangeNotifier and then suspends in awaitClose until the
 * scope closes, at which point the removal action unregisters that listener. invoke makes a copy
 * through create, which stores the scope in value. invokeSuspend then drives the copy as a state
 * machine: label 0 registers and suspends, and label 1 resumes after the close.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ConnectionFlowCoroutine(val tag: String, continuation: Continuation<Unit>?) : SuspendLambda(
    2,
    continuation
), Function2<ProducerScope<Any?>, Continuation<Unit>, Any?> {

    var label = 0
    var value: Any? = null

    override fun invoke(p1: ProducerScope<Any?>, p2: Continuation<Unit>): Any? {
        // Each invoke runs on a fresh copy from create, so that copy starts at label 0 while the
        // instance held by callers keeps its own label untouched.
        return (this.create(p1, p2) as ConnectionFlowCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val c = ConnectionFlowCoroutine(tag, continuation as Continuation<Unit>?)
        c.value = value
        return c
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = value as ProducerScope<Any?>
                val listener = TagChangeListener(scope, tag, 0)
                TagChangeNotifier.addListener(listener)
                // Unregisters the listener once the scope is closed.
                val removal = UnregisterListenerAction(listener, 0)
                // The label is set before awaitClose starts, so a later resume lands in branch 1
                // instead of registering a second listener.
                label = 1
                val res = (suspend { scope.awaitClose(removal) }).startCoroutineUninterceptedOrReturn(this)
                if (res === suspended) return suspended
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
