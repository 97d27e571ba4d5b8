/*
 * Adapts a Shadowsocks-based background VPN service to the VpnProvider interface. connect stores
 * the configuration and a weak reference to the activity, asks Android for VPN permission if it
 * has not been granted, and then binds the service through shadowsocksConnection with this
 * provider as its callback. State updates come back through onStateChanged, which posts a
 * notification on CONNECTED and forwards every state to the consumer. Messages logged along the
 * way are buffered and attached to error reports. connect must run before any member that reads
 * currentVpnConfiguration, and destroy tears down the listeners, the connection and the coroutine
 * scope.
 */
package app.core

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.caltarex.shadowsocks.NetworkReceiver
import com.caltarex.vpnclient.VpnClientError
import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpnclient.VpnConfiguration
import com.caltarex.vpnclient.VpnConsumer
import com.caltarex.vpnclient.VpnLogService
import com.caltarex.vpnclient.VpnProvider
import com.caltarex.vpnclient.analytics.ConnectionEvent
import com.caltarex.vpnnotifications.VpnNotificationFactory
import com.github.shadowsocks.bg.VpnService
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ShadowsocksVpnProvider(
    @JvmField val application: Application,
    private val vpnConsumer: VpnConsumer,
    @JvmField val vpnLogService: VpnLogService,
    val connectionStateHolder: SettingsStore?,
    val vpnServiceStarter: VpnServiceStarter?
) : VpnProvider, VpnStateListener {

    @JvmField var pendingJob: PipelineStage? = null

    @JvmField val shadowsocksConnection = ShadowsocksConnection()

    /**
     * Buffer of messages since the last connect or error report; connect and reportError both
     * clear it.
     */
    private val logMessages = mutableListOf<String>()

    @JvmField var serviceState = ServiceState.Idle
    @JvmField var clientState = VpnClientState.DISCONNECTED
    private var activityRef: WeakReference<AppCompatActivity>? = null

    private var connectionStarted = false

    @JvmField var startPending = false

    /**
     * With the notNull delegate, reading this before the first connect throws
     * IllegalStateException, so reportError, a CONNECTED notification and
     * createStartVpnServiceIntent all rely on connect having run first.
     */
    private var currentVpnConfiguration: VpnConfiguration by Delegates.notNull()

    private val coroutineJob = Job()
    /**
     * Coroutines run on the main thread and are all cancelled together when destroy cancels
     * coroutineJob.
     */
    @JvmField val coroutineScope = (CoroutineScope(Dispatchers.Main + coroutineJob))

    private val networkChangeListener = NetworkChangeListener(this)

    private val receiver = NetworkReceiver()

    /**
     * The receiver is unregistered first so that building another provider does not leave it
     * registered twice. runCatching swallows the exception thrown when it was not registered.
     */
    init {
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        runCatching { application.unregisterReceiver(receiver) }
        // RECEIVER_EXPORTED lets system connectivity broadcasts reach the receiver.
        runCatching { ContextCompat.registerReceiver(application, receiver, filter, ContextCompat.RECEIVER_EXPORTED) }
    }

    override fun connect(activity: AppCompatActivity, vpnConfiguration: VpnConfiguration) {
        // runCatching keeps a failed observer registration from aborting the connect attempt.
        runCatching { NetworkReceiver.networkChangeObservers.observeForever(networkChangeListener) }
        pendingJob = null
        logMessages.clear()

        // When the holder is null, this step is skipped.
        connectionStateHolder?.setConnectionState(ConnectionState.CONNECTION_TIMEOUT)

        VpnCore.init(activity.application, activity.javaClass)
        // Assigned before any step that can call reportError, so the error path can read the host.
        currentVpnConfiguration = vpnConfiguration

        activityRef?.clear()
        // A weak reference, so the provider does not keep a finished activity from being
        // collected.
        activityRef = WeakReference(activity)

        vpnLogService.logEvent(ConnectionEvent.ConnectRequested)

        clientState = VpnClientState.CONNECTING
        try {
            // prepare returns null once the user has granted VPN permission; otherwise it returns
            // the consent intent to launch.
            val vpnIntent = android.net.VpnService.prepare(activity)
            if (vpnIntent != null) {
                vpnLogService.logEvent(ConnectionEvent.VpnProfileInstallRequested)
                // The VPN permission has to be granted before the service can be started
                val request = VpnPermissionRequest(activity)
                request.profileIntent = ProfileIntent(vpnIntent)
                // The permission result comes back through a handler that holds this provider.
                request.resultCallback = VpnPermissionResultHandler(this)
                request.launch()
            } else {
                startVpnService(activity)
            }
        } catch (e: Exception) {
            // Any exception is reported as UNKNOWN, with a fallback text when the exception has no
            // message.
            e.printStackTrace()
            reportError(VpnClientError.UNKNOWN, e.message ?: "Cannot start VPN Client")
        }
    }

    override fun disconnect() {
        logMessage("disconnect")
        // Sends the close action as a broadcast instead of unbinding the service directly.
        VpnCore.app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE"))
    }

    override fun destroy() {
        logMessage("destroy")
        runCatching { NetworkReceiver.networkChangeObservers.removeObserver(networkChangeListener) }
        runCatching { application.unregisterReceiver(receiver) }
        disconnect()
        // Runs last, after the listeners are detached and disconnect is sent; after this,
        // coroutineScope cannot start new work.
        coroutineJob.cancel()
    }

    override fun getCurrentState(): VpnClientState = clientState

    override fun onStateChanged(state: VpnClientState) {
        if (state == VpnClientState.CONNECTED) {
            val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A fixed id means repeated CONNECTED states replace one notification instead of
            // stacking several.
            notificationManager.notify(
                100254,
                VpnNotificationFactory.createNotificationBuilder(
                    application,
                    currentVpnConfiguration.notificationContentActivityClassName,
                    "aloha_vpn_connected"
                ).build()
            )
        }
        vpnConsumer.onStateChanged(state)
    }

    fun reportError(vpnClientError: VpnClientError, errorMessage: String) {
        // The consumer is told first. The log service then gets the host, the message and the
        // buffer joined by newlines, so ["disconnect", "destroy"] becomes "disconnect\ndestroy".
        vpnConsumer.onError(vpnClientError, errorMessage)
        val vpnServerHost = currentVpnConfiguration.host
        val logs = logMessages.joinToString("\n")

        vpnLogService.reportError(vpnServerHost, errorMessage, logs)
        vpnLogService.logEvent(ConnectionEvent.VpnConnectionError("ShadowSocks error: $vpnClientError, message: $errorMessage"))
        // Clearing the buffer means each report holds only the messages logged since the previous
        // one.
        this.logMessages.clear()
    }

    fun startVpnService(context: Context) {
        vpnLogService.logEvent(ConnectionEvent.VpnServiceStartRequested)
        val applicationContext = context.applicationContext
        CoroutineUtils.logInfo("ShadowsocksConnection::connect(connectionActive: ${shadowsocksConnection.connectionActive})")
        // Binds only once while connectionActive is true, so a repeated call does nothing.
        if (!shadowsocksConnection.connectionActive) {
            shadowsocksConnection.connectionActive = true
            // Throws IllegalStateException if a callback is still attached from an earlier
            // binding.
            check(shadowsocksConnection.callback == null)
            shadowsocksConnection.callback = this
            val intent = Intent(applicationContext, VpnService::class.java).setAction("com.github.shadowsocks.SERVICE")
            // BIND_AUTO_CREATE starts the service if it is not already running.
            applicationContext.bindService(intent, shadowsocksConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Builds the service start intent from the stored configuration, so connect must have run
     * first.
     */
    fun createStartVpnServiceIntent(): Intent {
        val vpnServerHost = currentVpnConfiguration.host
        logMessage("createStartVpnServiceIntent(host: $vpnServerHost, port: ${currentVpnConfiguration.port}, shouldUseUdp: ${currentVpnConfiguration.shouldUseUdp})")

        val data = Intent(application, VpnService::class.java)
        data.putExtra("isVpnPhoneWideEnabled", currentVpnConfiguration.isVpnPhoneWideEnabled)
        data.putExtra("shouldUseUdp", currentVpnConfiguration.shouldUseUdp)
        data.putExtra("host", vpnServerHost)
        data.putExtra("port", currentVpnConfiguration.port)
        data.putExtra("password", "YOUR_SHADOWSOCKS_PASSWORD")
        data.putExtra("method", "aes-256-cfb")
        data.putExtra("resolved", currentVpnConfiguration.isResolvedServerIp)
        data.putExtra("notificationContentActivityClassName", currentVpnConfiguration.notificationContentActivityClassName)

        return data
    }

    /**
     * Each message goes to the info log and also into the buffer attached to the next error
     * report.
     */
    fun logMessage(msg: String) {
        CoroutineUtils.logInfo("ShadowSocksVpnProvider::$msg")
        logMessages.add(msg)
    }
}
