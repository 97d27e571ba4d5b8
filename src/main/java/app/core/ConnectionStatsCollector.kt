package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Launched block that collects the start time of the app into its callback until its scope ends.
 */
class ConnectionStatsCollector(
    private val flow: Flow<Any?>,
    private val callback: Function2Callback,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(callback)
    }
}
