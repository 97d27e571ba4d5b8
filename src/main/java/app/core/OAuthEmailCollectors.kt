package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/** Collects the OAuth email screen's toast messages (null = none yet) and hands every message to the collector. The continuation argument is not used. */
class LoadingStateCollector(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).filterNotNull().collect(collector)
    }
}

/** Collects the OAuth email screen's error dialog texts and hands every value to the collector. The continuation argument is not used. */
class ErrorMessageCollector(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}

/** Collects the OAuth email screen's signed-in flag and hands every value to the collector. The continuation argument is not used. */
class EmailSentCollector(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}

/** Collects the OAuth email screen's devices-limit flag and hands every value to the collector. The continuation argument is not used. */
class ServerErrorCollector(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}
