/*
 * Wraps collecting a flow into a collector as a suspend function of a scope; both the scope and
 * the continuation argument are ignored.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExchangeCoroutine<T>(
    private val flow: Flow<T>,
    private val collector: FlowCollector<T>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect(collector)
}
