package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.combine

/**
 * The body CoreHelpers.runSuspending starts: each time any flow emits, the latest value of every
 * flow goes to the transform, once all have emitted.
 */
@Suppress("UNUSED_PARAMETER")
class CombineBlock(
    completion: Continuation<*>?,
    private val collector: ValueCollector,
    arrayFactory: ArrayFactory,
    private val transform: TransformBlock,
    private val flows: Array<FlowSource>,
) {
    suspend fun run() {
        combine(flows.toList()) { it }.collect { values -> transform.invoke(collector, values) }
    }
}
