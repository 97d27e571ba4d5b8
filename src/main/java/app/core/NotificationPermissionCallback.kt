package app.core

import androidx.appcompat.app.AppCompatActivity
import com.caltarex.vpnclient.VpnConfiguration
import com.caltarex.vpncore.data.VpnProviderType
import kotlinx.coroutines.launch

/**
 * What the connect does once the notification permission is settled: the notification is not
 * needed to connect, so whatever the answer, it connects to the selected server.
 */
class NotificationPermissionCallback(
    private val manager: VpnConnectionManager,
    private val activity: AppCompatActivity,
    private val source: String?,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        val client = manager.vpnConfigurationManager.configState.value
        val server = manager.serverSelector.selectedServer.value
        val providerType = if (client.vpnProvider == "munity") VpnProviderType.MUNITY else VpnProviderType.SHADOWSOCKS
        val configuration = VpnConfiguration(
            server.id,
            server.address,
            ArrayList(client.ignoredDomains ?: emptyList()),
            "8.8.8.8",
            VpnPreferences.INSTANCE.isVpnPhoneWideEnabled(),
            activity.javaClass.name,
            server.port,
            server.enableUdpForwarding,
        )
        manager.launch(block = StartConnectionLambda(activity, null, VpnConnectionConfig(providerType, configuration), manager))
    }
}
