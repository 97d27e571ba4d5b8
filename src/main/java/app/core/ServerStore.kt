package app.core

import com.caltarex.vpncore.data.VpnServer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The selected server: its id is kept in VpnPreferences.selectedVpnServerId and the server itself
 * is published through selectedServer (main screen, server list).
 */
class ServerStore(private val configurationManager: VpnConfigurationManager) {
    val preferences = SelectedServerPreferences()
    val serverList = ServerList(configurationManager.serversFlow)

    /** Starts with the stored choice, or the first listed server when the stored id is not listed. */
    val selectedServer: MutableStateFlow<VpnServer> = MutableStateFlow(
        serverList.servers.value.let { servers ->
            val storedId = VpnPreferences.INSTANCE.getSelectedVpnServerId()
            findServer(servers.firstOrNull { it.id == storedId } ?: servers.first(), servers)
        }
    )

    fun findServer(server: VpnServer, servers: List<VpnServer>): VpnServer =
        configurationManager.selectServer(server, servers)

    class SelectedServerPreferences {
        fun saveServerId(id: String) {
            VpnPreferences.INSTANCE.setSelectedVpnServerId(id)
        }
    }

    class ServerList(val servers: StateFlow<List<VpnServer>>)

    companion object {
        private val instance by lazy { ServerStore(VpnConfigurationManager.instance) }

        @JvmStatic
        fun get(): ServerStore = instance
    }
}
