package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The connect step CoreHelpers.startConnection launches: a process pool, the proxies' config
 * files and processes, then Connected. A failure stops the service with its message.
 */
@Suppress("UNUSED_PARAMETER")
class ConnectBlock(
    private val service: ProxyServiceInterface,
    private val proxy: ProxyInstance,
    private val data: ProxyServiceInterface.Data,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        try {
            data.processPool = ProcessPool()
            withContext(Dispatchers.IO) { CoreHelpers.writeConfigFiles(service) }
            data.changeState(ServiceState.Connected, null)
        } catch (e: Exception) {
            service.stopRunner(e.message, false)
        } finally {
            data.connectingJob = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
