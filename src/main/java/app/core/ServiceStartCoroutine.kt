/*
 * Launches the VPN by calling connectionTask.execute with the request callback and suspends until
 * that call finishes. invoke copies the coroutine through create and runs invokeSuspend. Label 0
 * makes the call, and label 1 handles the resume, rethrowing any failure from execute before
 * returning Unit.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ServiceStartCoroutine(val connectionTask: VpnLauncher, val requestTask: Function2Callback, continuation: Continuation<Unit>?) :
    SuspendLambda(2,continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as ServiceStartCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ServiceStartCoroutine(connectionTask, requestTask, continuation as Continuation<Unit>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // If execute finishes without suspending, control goes straight to returning Unit;
                // otherwise this coroutine is resumed later with label 1.
                var res = connectionTask.execute(requestTask, this)
                if (res === suspended) return suspended
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
