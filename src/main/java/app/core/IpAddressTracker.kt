/*
 * A singleton coroutine scope on the IO dispatcher asks the IpApi service from Koin's global
 * context for the current IP, unless PreferencesPolicy says to cloak it. Request failures are
 * caught and printed.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import kotlin.coroutines.CoroutineContext

class IpAddressTracker : CoroutineScope {

    companion object {
        val instance by lazy { IpAddressTracker() }
    }

    /**
     * Resolved when the instance is first created, so Koin must already be started.
     */
    private val ipService: IpApi = GlobalContext.get().get()

    private val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    suspend fun fetchIp() {
        if (PreferencesPolicy.shouldCloakIp()) return

        val settingsFlow = PreferencesPolicy.get().settingsFlow
        launch { settingsFlow.collect { } }
        try {
            ipService.getIp().ip
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
