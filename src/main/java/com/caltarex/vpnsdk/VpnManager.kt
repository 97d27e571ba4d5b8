/*
 * Exposes the SDK's public control surface: init creates shared helpers once and a fresh provider
 * on every call, then connect builds a configuration from the selected server and hands it to that
 * provider. The provider reports back through onClientStateChanged, onClientError and onLog on
 * this same object, which turn its events into stateLiveData, errorLiveData and event reports.
 * Listed server failures are retried once per chain with the server's reserve configuration before
 * any error is published. init must run before connect or disconnect; later calls re-run it
 * through ensureInitialized when the state is DESTROYED and the application is still reachable.
 */
package com.caltarex.vpnsdk

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.caltarex.vpnclient.VpnClientError
import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpnclient.VpnConfiguration
import com.caltarex.vpnclient.VpnConsumer
import com.caltarex.vpnclient.VpnLogService
import com.caltarex.vpnclient.VpnProvider
import com.caltarex.vpnsdk.data.VpnError
import com.caltarex.vpnsdk.data.VpnState
import com.caltarex.vpnsdk.util.EventLogger
import com.caltarex.vpnsdk.util.NetworkReceiver
import com.caltarex.vpnsdk.util.NetworkUtils
import com.caltarex.vpnsdk.util.Preferences
import com.caltarex.vpnsdk.util.backgroundExecutor
import com.caltarex.vpnsdk.util.log
import com.caltarex.vpnsdk.util.networkState
import com.pelnerio.vpn.MunityVpnProvider
import e.h_2
import java.lang.ref.WeakReference

/**
 * The entry point of VPN SDK. Use this class to control VPN.
 */
class VpnManager : VpnLogService, VpnConsumer {

    private lateinit var vpnProvider: VpnProvider
    private lateinit var preferences: Preferences
    private lateinit var networkUtils: NetworkUtils
    private lateinit var eventLogger: EventLogger
    private lateinit var vpnConfigurationManager: VpnConfigurationManager
    /**
     * Starting as DISCONNECTED makes ensureInitialized accept a fresh instance, so connect and
     * disconnect also check vpnProvider to catch a missing init.
     */
    val stateLiveData = MutableLiveData(VpnState.DISCONNECTED)
    val errorLiveData = MutableLiveData<VpnError>()
    val configurationLiveData = MutableLiveData<VpnConfiguration>()
    /**
     * One-shot flag: it is cleared before each reconnect attempt, so a single set yields at most
     * one automatic reconnect.
     */
    private var shouldReconnect = false
    private var applicationRef: WeakReference<Application>? = null
    /**
     * Last activity passed to connect, reused for automatic reconnects and reserve retries; once
     * collected, those paths publish SDK_ERROR instead.
     */
    private var activityRef: WeakReference<h_2>? = null
    private var notificationActivityClassName = ""
    private val networkReceiver = NetworkReceiver()

    /**
     * Null values and lost-network events are ignored; a reconnect starts only when the provider
     * is neither connected nor connecting.
     */
    private val networkObserver = Observer<Boolean> {
        it?.let { hasNetwork ->
            if (hasNetwork) {
                if (!vpnProvider.isConnected() && !vpnProvider.isConnecting() && shouldReconnect) {
                    val activity = activityRef?.get()
                    if (activity == null) {
                        // Cleared in both branches so a later network event does not trigger a
                        // second attempt.
                        shouldReconnect = false
                        onClientError(VpnClientError.SDK_ERROR, "Cannot reconnect: activity is null")
                    } else {
                        shouldReconnect = false
                        // The one-second pause runs on backgroundExecutor, so the observer
                        // callback returns at once.
                        backgroundExecutor.submit {
                            // Synchronize network & VPN connection change!
                            Thread.sleep(1000)
                            connect(activity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Connects to VPN.
     */
    fun connect(activity: h_2) {
        log("connect")
        activityRef = WeakReference(activity)
        // Both checks are needed because ensureInitialized alone returns true for an instance
        // whose init never ran.
        if (ensureInitialized() && this::vpnProvider.isInitialized) {
            val currentServer = vpnConfigurationManager.currentServerLiveData.d()
            if (currentServer == null) {
                onClientError(VpnClientError.SDK_ERROR, "Current server is null")
            } else {
                // Arguments follow the order getReserveConfiguration uses: server string, empty
                // disabled-host list, DNS server, premium flag, notification activity and local
                // proxy port.
                performConnect(
                    activity,
                    VpnConfiguration(
                        currentServer.configurationString,
                        ArrayList<String>(),
                        "8.8.8.8",
                        currentServer.isPremiumServer,
                        notificationActivityClassName,
                        443
                    )
                )
            }
        } else {
            onClientError(VpnClientError.SDK_ERROR, "You must initialize TunnelKit before calling connect()")
        }
    }

    /**
     * Disconnects from VPN.
     */
    fun disconnect() {
        log("disconnect")
        if (ensureInitialized() && this::vpnProvider.isInitialized) {
            vpnProvider.disconnect()
        } else {
            onClientError(VpnClientError.SDK_ERROR, "You must initialize TunnelKit before calling disconnect()")
        }
    }

    /**
     * A null state counts as DESTROYED; re-initialising reuses the stored application and the last
     * notification activity name, and fails with SDK_ERROR once the application is gone.
     */
    private fun ensureInitialized(): Boolean {
        return if ((stateLiveData.d() ?: VpnState.DESTROYED) != VpnState.DESTROYED) {
            true
        } else {
            val application = applicationRef?.get()
            if (application == null) {
                onClientError(VpnClientError.SDK_ERROR, "TunnelKit is not initialized")
                false
            } else {
                init(application, notificationActivityClassName)
                true
            }
        }
    }

    /**
     * Use this method to initialize the SDK and reconnect it if the network was lost and has been restored
     * @param application Parent application instance
     * @param notificationContentActivityClassName The name of the Activity, that should be opened when user taps on
     * the notification
     */
    fun init(application: Application, notificationContentActivityClassName: String) {
        log("init: notificationContentActivityClassName=$notificationContentActivityClassName")
        applicationRef = WeakReference(application)
        // A new provider is made on each init, while the helpers below are created only once, so
        // repeated init keeps the same preferences and cached server data.
        vpnProvider = MunityVpnProvider(application.applicationContext, this, this)
        if (!this::networkUtils.isInitialized) {
            networkUtils = NetworkUtils(application)
        }
        if (!this::preferences.isInitialized) {
            preferences = Preferences(application.applicationContext)
        }
        if (!this::eventLogger.isInitialized) {
            eventLogger = EventLogger(preferences)
        }
        if (!this::vpnConfigurationManager.isInitialized) {
            vpnConfigurationManager =
                VpnConfigurationManager(preferences, networkUtils, eventLogger, application)
        }
        networkState.f(networkObserver)
        val filter = NetworkReceiver.connectivityFilter
        // Unregistering first keeps repeated init calls from registering the receiver twice;
        // runCatching swallows the exception thrown when it was not registered.
        runCatching { application.unregisterReceiver(networkReceiver) }
        runCatching { application.registerReceiver(networkReceiver, filter) }
        notificationActivityClassName = notificationContentActivityClassName
    }

    /**
     * Returns the application as the provider's Context, or null once it has been collected.
     */
    override fun getService(): Context? {
        return applicationRef?.get()
    }

    override fun onClientError(
        error: VpnClientError?,
        errorMessage: String
    ) {
        // Locked because errors arrive both from the provider and from connect running on
        // backgroundExecutor; onClientStateChanged takes the same lock.
        synchronized(this) {
            log("onClientError: error=$error, errorMessage=$errorMessage")
            // Only these errors are treated as server failures worth a reserve retry; SDK_ERROR
            // and any others go straight to errorLiveData.
            if (error == VpnClientError.PEER_AUTH_FAILED ||
                error == VpnClientError.TUN_SETUP_FAILED ||
                error == VpnClientError.AUTH_FAILED ||
                error == VpnClientError.LOOKUP_FAILED ||
                error == VpnClientError.UNREACHABLE ||
                error == VpnClientError.ADD_CERTIFICATE_EXCEPTION ||
                error == VpnClientError.UNKNOWN ||
                error == VpnClientError.GENERIC_ERROR
            ) {
                log("VPN server error")
                val activity = activityRef?.get()
                // Derived from the configuration last passed to performConnect: the first failure
                // yields the reserve, and once the configuration in use is on the reserve address
                // this returns null and the error is published.
                val reserveConfiguration = vpnConfigurationManager.getReserveConfiguration(configurationLiveData.d())
                log("Reserve configuration = $reserveConfiguration, activity=$activity")
                if (activity != null && reserveConfiguration != null) {
                    backgroundExecutor.submit {
                        performConnect(
                            activity,
                            reserveConfiguration
                        )
                    }
                    // Returning skips publishing the error, so observers see no failure while the
                    // reserve attempt runs.
                    return
                }
            }
            errorLiveData.k(VpnError(error, errorMessage))
        }
    }

    private fun performConnect(activity: h_2, configuration: VpnConfiguration) {
        log("Perform connect!")
        // Stored before connecting so that a failure callback can derive the reserve from the
        // configuration actually in use.
        configurationLiveData.k(configuration)
        vpnProvider.connect(activity, configuration)
    }

    override fun onClientStateChanged(state: VpnClientState) {
        synchronized(this) {
            log("VPN state = $state")
            // Each client state maps to the VpnState of the same name; DESTROYED makes the next
            // connect or disconnect re-run init.
            stateLiveData.k(
                when (state) {
                    VpnClientState.DISCONNECTED -> VpnState.DISCONNECTED
                    VpnClientState.CONNECTED -> VpnState.CONNECTED
                    VpnClientState.CONNECTING -> VpnState.CONNECTING
                    VpnClientState.DISCONNECTING -> VpnState.DISCONNECTING
                    VpnClientState.DESTROYED -> VpnState.DESTROYED
                }
            )
            // A requested reconnect starts only after the tunnel reports DISCONNECTED, and runs on
            // backgroundExecutor rather than inside the lock.
            if (state == VpnClientState.DISCONNECTED && shouldReconnect) {
                val activity = activityRef?.get()
                if (activity == null) {
                    shouldReconnect = false
                    onClientError(VpnClientError.SDK_ERROR, "Cannot reconnect: activity is null")
                } else {
                    shouldReconnect = false
                    backgroundExecutor.submit {
                        connect(activity)
                    }
                }
            }
        }
    }

    /**
     * Nothing is reported once the application is gone.
     */
    override fun onLog(shortMessage: String?, stackTrace: String?, longMessage: String?) {
        val application = applicationRef?.get()
        if (application != null) {
            val reserveConfiguration = configurationLiveData.d()
            eventLogger.reportVpnError(
                context = application,
                configuration = configurationLiveData.d(),
                isFinal = vpnConfigurationManager.getReserveConfiguration(reserveConfiguration) == null,
                trackingTagSuffix = stackTrace ?: "error",
                error = longMessage ?: ""
            )
        }
    }
}
