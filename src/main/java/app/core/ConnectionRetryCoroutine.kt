/*
 * Collects a StateFlow<Int> retry policy on behalf of the callback passed to invoke, using a
 * CoroutineLambda as the collector. That collector wraps the callback and a shared BooleanRef.
 * invoke copies the coroutine through create, which stores the callback in value, and
 * invokeSuspend then starts collection under label 1. Collecting a StateFlow does not return
 * normally, so reaching the end of invokeSuspend throws KotlinNothingValueException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ConnectionRetryCoroutine(val retryPolicy: kotlinx.coroutines.flow.StateFlow<Int>, continuation: Continuation<Unit>?) : SuspendLambda(
    2,
    continuation
), Function2<Function2Callback, Continuation<Unit>, Any?> {

    // Coroutine fields
    var label = 0

    override fun invoke(p1: Function2Callback, p2: Continuation<Unit>): Any? {
        (this.create(p1, p2) as ConnectionRetryCoroutine).invokeSuspend(Result.success(Unit))
        // The value from invokeSuspend is discarded, so callers always see COROUTINE_SUSPENDED
        // here even if collection ended at once.
        return COROUTINE_SUSPENDED
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        var coroutine = ConnectionRetryCoroutine(retryPolicy, continuation as Continuation<Unit>?)
        coroutine.value = value
        return coroutine
    }

    var value: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()
                var action = value as Function2Callback
                // A mutable flag handed to the collector so it persists across emissions; this
                // coroutine never reads it itself.
                var outcome = kotlin.jvm.internal.Ref.BooleanRef()
                var block = CoroutineLambda(outcome, action)

                label = 1
                var res = (suspend { retryPolicy.collect(block) }).startCoroutineUninterceptedOrReturn(this as Continuation<Nothing>)
                if (res === suspended) return suspended
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // The execute call is never expected to complete normally.
        throw KotlinNothingValueException()
    }
}
