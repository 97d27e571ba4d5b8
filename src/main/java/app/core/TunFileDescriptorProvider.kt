package app.core

import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The service starter the connect hands the shadowsocks provider, with the manager's history buffer. */
class TunFileDescriptorProvider(val historyBuffer: HistoryBuffer) : VpnServiceStarter {

    /**
     * Fetches the configuration's first check domain through the connected tunnel; the check
     * passes when it answers checkDomainSize bytes in time. Runs off the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    override fun checkConnection(continuation: Continuation<*>): Any? {
        val checker = VpnConnectionChecker(VpnConfigurationManager.instance)
        val check: suspend () -> Boolean = {
            withContext(Dispatchers.IO) {
                val domain = checker.configProvider.configState.value.connectionCheckDomains.firstOrNull()
                domain != null && runCatching {
                    ConnectionCheckTask(checker, URL(domain).openConnection() as HttpURLConnection).check()
                }.getOrDefault(false)
            }
        }
        check.startCoroutine(continuation as Continuation<Boolean>)
        return COROUTINE_SUSPENDED
    }
}
