/*
 * Runs the identify interceptor on one event and, when it returns a non-null payload, enqueues
 * that payload on the pipeline queue as a task tagged 1.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class IdentifyCoroutine internal constructor(
    private val pipelineHolder: PipelineHolder,
    private val event: Event,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pipelineHolder.identifyInterceptor.intercept(event)?.let { payload ->
            pipelineHolder.pipeline.queue.enqueue(PipelineTask(1, payload))
        }
    }
}
