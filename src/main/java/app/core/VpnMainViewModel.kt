package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.caltarex.resources.R
import com.caltarex.vpn.main.VpnConnectButtonState
import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpncore.data.VpnServer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.context.GlobalContext

/**
 * Exposes the connection status with the current IP, the selected server and the connect button
 * state to the VPN screen, and passes its connect and disconnect taps to the connection manager.
 * Defaults come from the Koin global context where no argument is passed.
 */
class VpnMainViewModel(
    private val ipApi: IpApi = GlobalContext.get().get(),
    private val serverStore: ServerStore = ServerStore.get(),
    override val vpnPreferences: VpnPreferences = VpnPreferences.INSTANCE,
) : ViewModel(), VpnSettingsController {

    private val connectionManager: VpnConnectionManager
        get() = VpnConnectionHolder.getConnectionManager()

    private val requests = Channel<PrivacyPolicyRequest>(Channel.UNLIMITED)

    /** Requests for the first-run privacy-policy dialog, in the order they were handed in. */
    @JvmField
    val eventFlow: Flow<PrivacyPolicyRequest> = requests.receiveAsFlow()

    @JvmField
    val connectButtonFlow = RequestSender(requests)

    // Only changes of the client state pass through, so repeated values don't trigger an IP
    // lookup or rebuild the button.
    private val vpnClientStateFlow: Flow<VpnClientState> = connectionManager.stateFlow
        .map { it as VpnClientState }
        .distinctUntilChanged()

    /** Null until the first state has been turned into a view state. */
    @JvmField
    val connectionStateFlow: StateFlow<CurrentIpViewState?> = vpnClientStateFlow
        .map(::createCurrentIpViewState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField
    val buttonStateFlow: StateFlow<VpnConnectButtonState?> = vpnClientStateFlow
        .map(::createVpnConnectButtonState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Until a server is selected, the server with the stored id stands in for it. */
    @JvmField
    val currentServerFlow: StateFlow<VpnServer> = serverStore.selectedServer
        .map { it ?: storedServer() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, storedServer())

    /** The server with the stored id, for a null selection (CoroutineLambda kind 8). */
    val defaultVpnServer: VpnServer get() = storedServer()

    private fun storedServer() = VpnServer(
        id = vpnPreferences.getSelectedVpnServerId(),
        address = "",
        icon = "",
        priority = 1,
    )

    private fun createVpnConnectButtonState(vpnClientState: VpnClientState): VpnConnectButtonState =
        when (vpnClientState) {
            VpnClientState.DISCONNECTED, VpnClientState.DESTROYED -> VpnConnectButtonState.CONNECT
            VpnClientState.CONNECTING -> VpnConnectButtonState.LOADING
            VpnClientState.CONNECTED -> VpnConnectButtonState.DISCONNECT
            VpnClientState.DISCONNECTING -> VpnConnectButtonState.DISABLED
        }

    /**
     * Suspends for the IP lookup while disconnected or connected. If the lookup gives no answer,
     * the text falls back to the undefined-IP string and no flag is shown.
     */
    private suspend fun createCurrentIpViewState(vpnClientState: VpnClientState): CurrentIpViewState =
        when (vpnClientState) {
            VpnClientState.DISCONNECTED, VpnClientState.DESTROYED -> {
                val ipInfo = currentIpInfo()
                DisconnectedIpViewState(ipText(ipInfo), flagRes(ipInfo))
            }
            VpnClientState.CONNECTING -> ConnectingIpViewState()
            VpnClientState.CONNECTED -> {
                val ipInfo = currentIpInfo()
                ConnectedIpViewState(ipText(ipInfo), flagRes(ipInfo))
            }
            VpnClientState.DISCONNECTING -> DisconnectingIpViewState()
        }

    private suspend fun currentIpInfo() = try {
        ipApi.getIp()
    } catch (e: Exception) {
        null
    }

    private fun ipText(ipInfo: com.caltarex.core.network.ip.IpResponse?): String =
        ipInfo?.ip ?: AppContext.context.getString(R.string.vpn_your_ip_undefined)

    /** The flag drawable is named after the country code, as the server images are. */
    private fun flagRes(ipInfo: com.caltarex.core.network.ip.IpResponse?): Int? {
        val countryCode = ipInfo?.countryCode ?: return null
        val context = AppContext.context
        val id = context.resources.getIdentifier(countryCode.lowercase() + "_server", "drawable", context.packageName)
        return if (id == 0) null else id
    }

    fun connect(activity: AppCompatActivity) {
        connectionManager.requestNotificationPermission(activity, "vpnConnectButton")
    }

    fun disconnect() {
        connectionManager.disconnect(true)
    }

    fun navigateToSelectServer(navController: NavController) {
        navController.navigate(
            ActionOnlyNavDirections(com.caltarex.vpn.R.id.action_vpnMainFragment_to_selectServerFragment)
        )
    }

    fun navigateToSettings(navController: NavController) {
        navController.navigate(
            ActionOnlyNavDirections(com.caltarex.vpn.R.id.action_vpnMainFragment_to_settingsFragment)
        )
    }

    /** Hands a request to the screen's event flow. */
    class RequestSender(private val channel: Channel<PrivacyPolicyRequest>) {
        fun handle(request: PrivacyPolicyRequest) {
            channel.trySend(request)
        }
    }
}
