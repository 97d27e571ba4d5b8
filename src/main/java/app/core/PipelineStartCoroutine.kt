/*
 * Runs the holder's identify interceptor and then queues a StartPipelineAction onto the pipeline's
 * handlers. invoke builds a fresh copy through create and runs invokeSuspend. Label 0 calls
 * intercept and may suspend, and label 1 resumes with its result. Both fall through to adding the
 * handler, but a failure passed on resume is rethrown by getOrThrow, so no handler is added then.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PipelineStartCoroutine(val holder: PipelineHolder, continuation: Continuation<Unit>?) :
    SuspendLambda(2,continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as PipelineStartCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return PipelineStartCoroutine(holder, continuation as Continuation<Unit>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Lateinit property: throws if it has not been initialized yet.
                val inter = holder.identifyInterceptor
                // Set before intercept runs, so the resume enters branch 1 rather than
                // intercepting a second time.
                label = 1
                if (inter.intercept(this) === suspended) return suspended
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        val pipelineOperator = holder.pipeline
        // Appended only once interception is done, whether it finished at once or after a
        // suspension.
        pipelineOperator.handlers.add(StartPipelineAction(2, null))
        return Unit
    }
}
