package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The stop step CoreHelpers.stopRunnerWithReason launches: the connect job and the proxies'
 * processes end, then Stopped with the message; with restart the runner starts again.
 */
@Suppress("UNUSED_PARAMETER")
class StopBlock(
    private val service: ProxyServiceInterface,
    private val message: String?,
    private val restart: Boolean,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        val data = service.serviceData()
        data.connectingJob?.cancel()
        data.connectingJob = null
        data.processPool?.let { pool ->
            pool.coroutineContext[kotlinx.coroutines.Job]?.cancel()
            data.processPool = null
        }
        data.proxy = null
        data.udpFallback = null
        data.changeState(ServiceState.Stopped, message)
        if (restart) service.startRunner()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
