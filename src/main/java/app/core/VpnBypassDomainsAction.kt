/*
 * Refreshes the VPN's bypassed domains and either reconnects with them or clears them.
 */
package app.core

import com.caltarex.vpnclient.analytics.ConnectionEvent
import com.pelnerio.vpn.MunityVpnProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VpnBypassDomainsAction(private val vpnProvider: MunityVpnProvider) {

    suspend fun run() {
        // Resolution runs on the IO dispatcher and is skipped when there is no manager. In that
        // case the domain list falls back to empty.
        vpnProvider.bypassedDomainsManager?.let { manager ->
            withContext(Dispatchers.IO) {
                manager.resolveDomains()
            }
        }
        val domains =
            vpnProvider.bypassedDomainsManager?.getDomains() ?: emptyList()
        // With, for example, three resolved domains, the configuration list is replaced by those
        // three, a count of 3 is logged, and a reconnect runs on Main.
        if (domains.isNotEmpty()) {
            vpnProvider.vpnConfiguration.bypassDomains.apply {
                clear()
                addAll(domains)
            }
            // This is set before the debug log, so the log shows true.
            vpnProvider.shouldReconnect = true
            vpnProvider.vpnLogService.log(ConnectionEvent.BypassDomainsResolveFinished(domains.size))
            debugLog("MunityVpnProvider::bypass(shouldReconnect: ${vpnProvider.shouldReconnect}, domains: ${vpnProvider.vpnConfiguration.bypassDomains})")
            withContext(Dispatchers.Main) {
                vpnProvider.reconnectWithBypassDomains()
            }
        } else {
            // With no domains, the bypass domains are cleared on Main, shouldReconnect is reset,
            // and a count of 0 is logged.
            withContext(Dispatchers.Main) {
                vpnProvider.clearBypassDomains()
            }
            vpnProvider.shouldReconnect = false
            vpnProvider.vpnLogService.log(ConnectionEvent.BypassDomainsResolveFinished(0))
        }
    }
}
