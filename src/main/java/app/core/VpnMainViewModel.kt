/*
 * Client state and network availability are combined twice: once into the IP view state and once
 * into the connect button state, each mirrored into its own state flow. Alongside these, the
 * selected server is exposed as an eagerly started state flow, and privacy-policy requests pass
 * through an unbounded channel from RequestSender to eventFlow.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.caltarex.resources.R
import com.caltarex.vpn.main.VpnConnectButtonState
import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpncore.data.VpnServer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Exposes the current IP view, the connect button state and the selected server to the UI, and
 * passes the screen's connect and disconnect taps to the connection manager.
 * Defaults come from the Koin global context where no argument is passed.
 */
class VpnMainViewModel(
    networkConnectionProvider: NetworkMonitor = GlobalContext.get().get(),
    private val vpnConnectionRepository: VpnConnectionRepository = VpnConnectionRepository(10),
    private val vpnLogger: VpnLogger = VpnLogger(7),
    private val resourceProvider: StringProvider = StringProvider,
    private val serverStore: ServerStore = ServerStore.get(),
    override val vpnPreferences: VpnPreferences = VpnPreferences.INSTANCE,
) : BaseViewModel(), VpnSettingsController {

    /**
     * Looked up from the holder on every access rather than cached.
     */
    private val connectionManager: VpnConnectionManager
        get() = VpnConnectionHolder.getConnectionManager()

    private val eventsFlow = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = eventsFlow

    /**
     * An unlimited capacity means trySend never fails for lack of room; receiveAsFlow hands each
     * request to only one collector.
     */
    private val requests = Channel<PrivacyPolicyRequest>(Channel.UNLIMITED)

    /** Requests for the first-run privacy-policy dialog, in the order they were handed in. */
    @JvmField
    val eventFlow: Flow<PrivacyPolicyRequest> = requests.receiveAsFlow()

    /**
     * This RequestSender pushes into the same channel that eventFlow reads.
     */
    @JvmField
    val connectButtonFlow = RequestSender(requests)

    /**
     * Stays null until both source flows have emitted.
     */
    private val currentIpState = MutableStateFlow<CurrentIpViewState?>(value = null)
    @JvmField
    val connectionStateFlow: StateFlow<CurrentIpViewState?> = currentIpState

    /**
     * Null both before the first emission and while disconnected with no network.
     */
    private val connectButtonStateFlow = MutableStateFlow<VpnConnectButtonState?>(value = null)
    @JvmField
    val buttonStateFlow: StateFlow<VpnConnectButtonState?> = connectButtonStateFlow

    // Placeholder server shown until a server is selected (CoroutineLambda kind 8 reads it too).
    val defaultVpnServer = VpnServer(
        id = vpnPreferences.getSelectedVpnServerId(),
        address = "",
        icon = "",
        priority = 1,
    )

    /**
     * A null selection maps to the placeholder, and the Eagerly start keeps the value current even
     * with no subscribers.
     */
    @JvmField
    val currentServerFlow: StateFlow<VpnServer> = serverStore.selectedServer
        .map { it ?: defaultVpnServer }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = defaultVpnServer
        )

    init {
        // distinctUntilChanged keeps repeated client states from triggering another IP lookup.
        val vpnClientStateFlow = connectionManager.stateFlow
            .map { it as VpnClientState }
            .distinctUntilChanged()
        val isNetworkAvailableFlow = networkConnectionProvider.isConnected

        // combine emits only after both flows have emitted once, so connectionStateFlow stays null until
        // then.
        val currentIpViewStateFlow = combine(
            vpnClientStateFlow,
            isNetworkAvailableFlow,
            ::createCurrentIpViewState
        )
        // Both collectors run in viewModelScope and stop when the ViewModel is cleared.
        viewModelScope.launch {
            currentIpViewStateFlow.collect { ipViewState ->
                currentIpState.value = ipViewState
            }
        }

        // This local flow is separate from the RequestSender property of the same name.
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
     * Returns null when disconnected with no network (the screen then shows the connect button
     * in its plain state). Otherwise one state per client state.
     */
    private fun createVpnConnectButtonState(
        vpnClientState: VpnClientState,
        isNetworkAvailable: Boolean,
    ): VpnConnectButtonState? {
        // The when covers all five client states with no else branch.
        return when (vpnClientState) {
            VpnClientState.DISCONNECTED,
            VpnClientState.DESTROYED -> {

                if (!isNetworkAvailable) {
                    null
                } else {
                    VpnConnectButtonState.CONNECT
                }
            }

            VpnClientState.CONNECTING -> {
                VpnConnectButtonState.LOADING
            }

            VpnClientState.CONNECTED -> {
                VpnConnectButtonState.DISCONNECT
            }


            VpnClientState.DISCONNECTING -> {
                VpnConnectButtonState.DISABLED
            }
        }
    }

    /**
     * Suspends because the IP lookup does; it is the transform combine runs for each pair of
     * values.
     */
    private suspend fun createCurrentIpViewState(
        vpnClientState: VpnClientState,
        isNetworkAvailable: Boolean,
    ): CurrentIpViewState {
        return when(vpnClientState) {
            VpnClientState.DISCONNECTED,
            VpnClientState.DESTROYED -> {
                if (isNetworkAvailable) {
                    // With no IP info available, the text falls back to the undefined-IP string
                    // and the country is null.
                    val currentIpInfo = vpnConnectionRepository.getCurrentIpInfo()

                    DisconnectedIpViewState(
                        currentIpInfo?.ipText ?: resourceProvider.getString(com.caltarex.resources.R.string.vpn_your_ip_undefined),
                        currentIpInfo?.countryCodeRes
                    )
                } else {
                    // When disconnected with no network, the IP is hidden rather than looked up.
                    HiddenIpViewState
                }
            }

            VpnClientState.CONNECTING -> {
                ConnectingIpViewState()
            }

            VpnClientState.CONNECTED -> {
                // Once connected, the IP is looked up again regardless of network availability.
                val ipInfo = vpnConnectionRepository.getCurrentIpInfo()

                ConnectedIpViewState(
                    ipInfo?.ipText ?: resourceProvider.getString(com.caltarex.resources.R.string.vpn_your_ip_undefined),
                    ipInfo?.countryCodeRes
                )
            }

            VpnClientState.DISCONNECTING -> {
                DisconnectingIpViewState()
            }
        }
    }

    fun navigateToSelectServer(navController: NavController) {
        // The analytics event is sent before navigation starts.
        vpnLogger.analytics.send(VpnAnalyticsEvent(3), false)
        navController.navigateSafely(
            ActionOnlyNavDirections(com.caltarex.vpn.R.id.action_vpnMainFragment_to_selectServerFragment)
        )
    }

    fun connect(activity: AppCompatActivity) {
        // Connecting starts with a notification permission request tagged with this button's
        // source name.
        connectionManager.requestNotificationPermission(activity, "vpnConnectButton")
    }

    fun disconnect() {
        connectionManager.disconnect(true)
    }

    fun navigateToSettings(navController: NavController) {
        navController.navigate(
            ActionOnlyNavDirections(com.caltarex.vpn.R.id.action_vpnMainFragment_to_settingsFragment)
        )
    }

    /** Hands a request to the screen's event flow. */
    class RequestSender(private val channel: Channel<PrivacyPolicyRequest>) {
        fun handle(request: PrivacyPolicyRequest) {
            // The send result is ignored; with unlimited capacity it fails only after the channel
            // is closed.
            channel.trySend(request)
        }
    }
}
