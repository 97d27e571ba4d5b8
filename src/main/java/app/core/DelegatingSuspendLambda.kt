/*
 * Runs an owner's run method with a stored action as a resumable two-argument suspend block.
 * invoke builds a fresh copy tied to the given continuation and starts it. The label counter
 * records the step: step 0 calls run and passes on COROUTINE_SUSPENDED if it suspended, step 1
 * rethrows a failure from the resume, and both end with Unit.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Two-argument suspend block that runs [owner] with [action]. */
class DelegatingSuspendLambda(
    owner: DefaultActionRunner,
    action: DefaultAction,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var label = 0
    val owner: ActionRunner = owner
    val action: Action = action

    override fun invoke(obj: Any?, continuation: Any?): Any? {
        return (create(obj, continuation as Continuation<*>) as DelegatingSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // Each invocation gets its own copy with a new continuation, so the label is never shared
        // between runs.
        return DelegatingSuspendLambda(owner as DefaultActionRunner, action as DefaultAction, continuation)
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                obj.getOrThrow()
                label = 1
                if (owner.run(action, this) === suspended) {
                    return suspended
                }
            }
            1 -> obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
