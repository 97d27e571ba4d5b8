/*
 * Tracks device connectivity and Wi-Fi hotspot state as a set of MutableStateFlows. Each flow is
 * seeded at construction by querying ConnectivityManager directly. The init block then registers a
 * NetworkCallback, limited to validated internet networks, that rewrites the flows as networks
 * appear, change or are lost. getActiveNetworkCapabilities is the shared lookup behind seeding and
 * loss handling. Hotspot state comes from a reflective WifiManager call plus a scan of network
 * interfaces, and the companion builds one INSTANCE whose construction registers the callback and
 * the hotspot receiver.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.caltarex.core.network.InternetConnectionType
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkMonitor : AccountStore, CoroutineScope, NetworkInfoProvider, VpnStatsTracker {
    companion object {
        private const val WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED"

        private const val WIFI_AP_STATE_ENABLED = 13

        /**
         * Looks up the hotspot interface: first by "ap" in the name, then "wlan0",
         * then any interface holding a 192.x IPv4 address.
         */
        @Throws(SocketException::class)
        fun findHotspotInterface(): NetworkInterface? {
            // The list is copied first so it can be searched three times; a SocketException from
            // the system call propagates, and callers in this class wrap the lookup in
            // runCatching.
            val interfaces = NetworkInterface.getNetworkInterfaces().toList()
            // Any name containing "ap" in any case matches here, and this check runs before the
            // "wlan0" one.
            interfaces.firstOrNull { it.name.contains("ap", ignoreCase = true) }?.let { return it }
            interfaces.firstOrNull { it.name.contains("wlan0", ignoreCase = true) }?.let { return it }

            interfaces.forEach { intf ->
                val addrs = intf.inetAddresses.toList()
                addrs.forEach { addr: InetAddress ->
                    if (addr is Inet4Address) {
                        val hostAddress = addr.hostAddress
                        if (hostAddress != null && hostAddress.startsWith("192.")) {
                            return intf
                        }
                    }
                }
            }
            return null
        }

        /**
         * Created when the companion object is initialized, so the first use of the companion also
         * registers the network callback and receiver.
         */
        val INSTANCE = NetworkMonitor()
    }

    private val context: Context = AppContext.context
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * WIFI is checked before CELLULAR, so a network carrying both transports reports WIFI; any
     * other transport, such as ethernet, maps to NONE.
     */
    val connectionType = MutableStateFlow(
        getActiveNetworkCapabilities().let { capabilities ->
            when {
                capabilities == null -> InternetConnectionType.NONE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> InternetConnectionType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> InternetConnectionType.CELLULAR
                else -> InternetConnectionType.NONE
            }
        },
    )
    val isConnected = MutableStateFlow(isNetworkConnected())
    /**
     * Metered is the inverse of NOT_METERED: a cellular network without that capability gives
     * true, and having no validated network gives false.
     */
    val isMetered = MutableStateFlow(getActiveNetworkCapabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)?.not() ?: false)
    /**
     * Starts empty and is only filled by the callback through updateIpAddress.
     */
    val linkAddress = MutableStateFlow<String?>(null)
    /**
     * Must stay declared before wifiApHostAddress, because getHotspotHostAddress reads this flow's
     * value while the next line initializes.
     */
    val isWifiApEnabled = MutableStateFlow(checkWifiApEnabled())
    val wifiApHostAddress = MutableStateFlow(getHotspotHostAddress())


    private fun isNetworkConnected(): Boolean = getActiveNetworkCapabilities() != null

    private fun getActiveNetworkCapabilities(): NetworkCapabilities? {
        // Any exception from the system calls yields null, which the callers read as "not
        // connected".
        return runCatching {
            val cm = connectivityManager
            val activeNet = cm.activeNetwork
            // The active network is used only if it is both validated and internet-capable;
            // otherwise the search falls through to all networks.
            if (activeNet != null) {
                val caps = cm.getNetworkCapabilities(activeNet)
                if (caps != null &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return@runCatching caps
                }
            }

            // Fallback example: active Wi-Fi lacks VALIDATED while cellular is validated, so
            // cellular capabilities are returned and the type becomes CELLULAR.
            cm.allNetworks.mapNotNull { network -> cm.getNetworkCapabilities(network) }.firstOrNull { caps ->
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }.getOrNull()
    }

    @JvmField
    val dispatcher: AuthMethodPersistence = AuthMethodPersistence

    init {
        val callback = object : ConnectivityManager.NetworkCallback() {

            // The callback is not handed capabilities here, so they are fetched again; the flows
            // change only when both validated and internet are present.
            override fun onAvailable(network: Network) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    // There is no else branch, so a validated network with another transport
                    // leaves connectionType unchanged.
                    when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            connectionType.value = InternetConnectionType.WIFI
                        }
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            connectionType.value = InternetConnectionType.CELLULAR
                        }
                    }

                    isConnected.value = true
                    isMetered.value = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    val linkProperties = connectivityManager.getLinkProperties(network)
                    linkProperties?.let { updateIpAddress(it) }
                }

                // The hotspot refresh runs whether or not the network passed the check above; the
                // address lookup still returns null unless the isWifiApEnabled flow is true.
                if (runCatching { checkWifiApEnabled() }.getOrDefault(false)) {
                    wifiApHostAddress.value = getHotspotHostAddress()
                } else {
                    wifiApHostAddress.value = null
                }
            }

            override fun onLost(network: Network) {
                // Re-read for any lost network. The connected state, metered flag and connection
                // type are rebuilt from whichever validated network remains.
                isConnected.value = isNetworkConnected()
                // Read once so the metered flag and connection type below come from the same
                // snapshot.
                val activeNetworkCapabilities = getActiveNetworkCapabilities()
                isMetered.value = activeNetworkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)?.not() ?: false

                if (runCatching { checkWifiApEnabled() }.getOrDefault(false)) {
                    wifiApHostAddress.value = getHotspotHostAddress()
                } else {
                    wifiApHostAddress.value = null
                }

                connectionType.value =
                    when {
                        activeNetworkCapabilities == null -> InternetConnectionType.NONE
                        activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> InternetConnectionType.WIFI
                        activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> InternetConnectionType.CELLULAR
                        else -> InternetConnectionType.NONE
                    }
            }

            // Only ever sets isConnected to true and never touches connectionType; clearing to
            // false happens only in onLost.
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                if (networkCapabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                    ) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ) {
                    isConnected.value = true
                    isMetered.value =
                        !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                }
            }

            // Runs for whichever matching network reports a change, so with several networks the
            // most recent report wins.
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                updateIpAddress(linkProperties)
            }
        }

        // Callbacks fire only for networks that have both capabilities, matching the checks inside
        // each handler.
        val request = NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }.build()

        connectivityManager.registerNetworkCallback(request, callback)

        val receiver = WifiApStateReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(WIFI_AP_STATE_CHANGED_ACTION)
        }
        // Both receiver calls are wrapped so an exception from either is swallowed and
        // construction continues.
        runCatching { context.unregisterReceiver(receiver) }
        runCatching { ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED) }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: NetworkStateListener

    /**
     * Evaluated on every access, so coroutines launched on this monitor run on the background
     * context.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineContexts.background

    private fun updateIpAddress(lp: LinkProperties?) {
        linkAddress.value = lp?.linkAddresses?.firstOrNull { linkAddress ->
            !linkAddress.address.isLoopbackAddress && linkAddress.address is Inet4Address
        }?.address?.hostAddress
    }

    private fun getHotspotHostAddress(): String? {
        if (!isWifiApEnabled.value) return null
        // first throws NoSuchElementException when the interface has no non-loopback IPv4 address;
        // that, like a SocketException, ends up as null here.
        return runCatching {
            val ni = findHotspotInterface()
            if (ni != null) {
                val hostAddress = ni.inetAddresses.toList().first { addr ->
                    addr is Inet4Address && !addr.isLoopbackAddress
                }.hostAddress
                hostAddress
            } else {
                null
            }
        }.getOrNull()
    }

    /** Reads the hidden WifiManager.getWifiApState() through reflection. */
    fun checkWifiApEnabled(): Boolean {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return try {
            // getDeclaredMethod only searches methods declared on the runtime class itself, not
            // inherited ones.
            val method = wifiManager.javaClass.getDeclaredMethod("getWifiApState")
            method.invoke(wifiManager) as Int == WIFI_AP_STATE_ENABLED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
