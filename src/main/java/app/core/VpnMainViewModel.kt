package app.core

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.caltarex.resources.R
import com.caltarex.vpn.VpnMainNavigator
import com.caltarex.vpn.main.VpnConnectButtonState
import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpncore.data.VpnServer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Exposes the current IP view, the connect button state and the selected server to the UI.
 * Defaults come from the Koin global context where no argument is passed.
 */
class VpnMainViewModel(
    networkConnectionProvider: NetworkConnectionProvider = GlobalContext.get().get(),
    private val vpnClientManager: VpnClientManager = GlobalContext.get().get(),
    private val vpnConnectionRepository: VpnConnectionRepository = VpnConnectionRepository(10),
    private val vpnLogger: VpnLogger = VpnLogger(7),
    private val vpnPreferencesRepo: VpnPreferencesRepository = GlobalContext.get().get(),
    private val vpnNavigator: VpnMainNavigator = VpnMainNavigator(),
    private val speedTestRepo: SpeedTestRepository = GlobalContext.get().get(),
    private val resourceProvider: StringProvider = StringProvider,
    private val vpnClientProvider: VpnClientProvider = VpnClientProvider,
    private val vpnPreferences: VpnPreferences = VpnPreferences,
    private val ipViewState: IpViewState = IpViewState(),
) : BaseViewModel() {

    private val eventsFlow = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = eventsFlow

    private val currentIpState = MutableStateFlow<CurrentIpViewState?>(value = null)
    val currentIpFlow: StateFlow<CurrentIpViewState?> = currentIpState

    private val connectButtonStateFlow = MutableStateFlow<VpnConnectButtonState?>(value = null)
    val connectButtonState: StateFlow<VpnConnectButtonState?> = connectButtonStateFlow

    // Placeholder server shown until a server is selected.
    private val defaultVpnServer = VpnServer(
        vpnServerRegion = VpnServerRegionProvider.getUnknownRegion(),
        address = "",
        credentials = "",
        priority = 1,
    )

    /**
     * A null server from the client is replaced by the placeholder. Eager sharing keeps the value
     * current even before the UI subscribes.
     */
    val selectedServer = vpnClientProvider.getVpnClient().selectedServerFlow
        .map { it ?: defaultVpnServer }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = defaultVpnServer
        )

    init {
        // Only changes of vpnClientState pass through, so other client state updates don't trigger
        // an IP lookup or rebuild the button.
        val vpnClientStateFlow = vpnClientProvider.getVpnClient().stateFlow
            .map { it.vpnClientState }
            .distinctUntilChanged()
        val isNetworkAvailableFlow = networkConnectionProvider.isNetworkAvailableFlow

        // combine emits only after both flows have emitted once, so currentIpFlow stays null until
        // then.
        val currentIpViewStateFlow = combine(
            vpnClientStateFlow,
            isNetworkAvailableFlow,
            ::createCurrentIpViewState
        )
        // Collection runs in viewModelScope and stops when the ViewModel is cleared.
        viewModelScope.launch {
            currentIpViewStateFlow.collect { ipViewState ->
                currentIpState.value = ipViewState
            }
        }

        val connectButtonFlow = combine(
            vpnClientStateFlow,
            isNetworkAvailableFlow,
            ::createVpnConnectButtonState
        )
        viewModelScope.launch {
            connectButtonFlow.collect { buttonState ->
                connectButtonStateFlow.value = buttonState
            }
        }
    }

    /**
     * Returns null, which hides the button, when disconnected with no network. Otherwise exactly
     * one of the four show flags is true.
     */
    private fun createVpnConnectButtonState(
        vpnClientState: VpnClientState,
        isNetworkAvailable: Boolean,
    ): VpnConnectButtonState? {
        return when (vpnClientState) {
            VpnClientState.Disconnected,
            VpnClientState.DisconnectedVpnUnavailable -> {

                if (!isNetworkAvailable) {
                    null
                } else {
                    VpnConnectButtonState(buttonText = resourceProvider.getString(
                        com.caltarex.resources.R.string.vpn_connect_button_label),
                        showConnect = true,
                        showDisconnect = false,
                        showConnecting = false,
                        showDisconnecting = false)
                }
            }

            VpnClientState.Connecting -> {
                VpnConnectButtonState(
                    buttonText = resourceProvider.getString(
                        com.caltarex.resources.R.string.vpn_status_connecting),

                    showConnect = false,
                    showDisconnect = false,
                    showConnecting = true,
                    showDisconnecting = false,
                )
            }

            VpnClientState.Connected -> {
                VpnConnectButtonState(
                    buttonText = resourceProvider.getString(
                        com.caltarex.resources.R.string.vpn_connect_button_disconnect_label
                    ),
                    showConnect = false,
                    showDisconnect = true,
                    showConnecting = false,
                    showDisconnecting = false,
                )
            }


            VpnClientState.Disconnecting -> {
                VpnConnectButtonState(
                    buttonText = resourceProvider.getString(
                        com.caltarex.resources.R.string.vpn_connect_button_disconnecting_label
                    ),
                    showConnect = false,
                    showDisconnect = false,
                    showConnecting = false,
                    showDisconnecting = true,
                )
            }
        }
    }

    /**
     * Suspends for the repository IP lookup. If the lookup gives no info, the text falls back to
     * the undefined-IP string and the country is null.
     */
    private suspend fun createCurrentIpViewState(
        vpnClientState: VpnClientState,
        isNetworkAvailable: Boolean,
    ): CurrentIpViewState {
        return when(vpnClientState) {
            VpnClientState.Disconnected,
            VpnClientState.DisconnectedVpnUnavailable -> {
                if (isNetworkAvailable) {
                    // The IP is looked up only when the network is available. Without a network
                    // the IP view is hidden instead.
                    val currentIpInfo = vpnConnectionRepository.getCurrentIpInfo()

                    DisconnectedIpViewState(
                        currentIpInfo?.ipText ?: resourceProvider.getString(com.caltarex.resources.R.string.vpn_your_ip_undefined),
                        currentIpInfo?.countryCodeRes
                    )
                } else {
                    HiddenIpViewState
                }
            }

            VpnClientState.Connecting -> {
                StatusIpViewState(com.caltarex.resources.R.string.vpn_status_connecting)
            }

            VpnClientState.Connected -> {
                // When connected, the IP is fetched whether or not the network flag is set.
                val ipInfo = vpnConnectionRepository.getCurrentIpInfo()

                ConnectedIpViewState(
                    ipInfo?.ipText ?: resourceProvider.getString(com.caltarex.resources.R.string.vpn_your_ip_undefined),
                    ipInfo?.countryCodeRes
                )
            }

            VpnClientState.Disconnecting -> {
                StatusIpViewState(com.caltarex.resources.R.string.vpn_status_disconnecting)
            }
        }
    }

    fun navigateToSelectServer(navController: NavController) {
        // The analytics event is sent before navigating.
        vpnLogger.analytics.sendEvent(VpnAnalyticsEvent(3), false)
        navController.navigateSafely(
            ActionOnlyNavDirections(com.caltarex.vpn.R.id.action_vpnMainFragment_to_selectServerFragment)
        )
    }


}
