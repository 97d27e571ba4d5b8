/*
 * Runs one VPN client session for a consumer. connect() checks the state and the host,
 * performConnect() gets the platform's VPN permission, and performStart() hands the configuration
 * to MunityVpnService as Intent extras. The service reports back through local broadcasts with
 * action "com.pelnerio.vpn". The receiver registered in init turns each broadcast into a
 * setVpnClientState() or onClientError() call. setVpnClientState() is the only writer of the state
 * field: it logs, forwards to the consumer and, when shouldReconnect is set, turns DISCONNECTED
 * into a new connect().
 */
package com.pelnerio.vpn

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.LocalBroadcaster as LocalBroadcastManager
import com.caltarex.vpnclient.VpnClientError
import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpnclient.VpnConfiguration
import com.caltarex.vpnclient.VpnConsumer
import com.caltarex.vpnclient.VpnLogService
import com.caltarex.vpnclient.VpnProvider
import com.caltarex.vpnclient.analytics.ConnectionEvent
import com.caltarex.vpnnotifications.VpnNotificationFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.core.AppScope
import app.core.AuthError
import app.core.BypassFlags
import app.core.NoError
import app.core.ProfileIntent
import app.core.ProfileResultCallback
import app.core.ReportedError
import app.core.ServiceState
import app.core.SettingsStore
import app.core.TunSetupError
import app.core.UnreachableError
import app.core.VpnPermissionRequest

/**
 * applicationContext is used only to get the broadcast manager, and vpnConsumer only seeds the
 * mutable consumer field.
 */
class MunityVpnProvider(
    applicationContext: Context,
    vpnConsumer: VpnConsumer,
    val vpnLogService: VpnLogService,
    val bypassedDomainsManager: SettingsStore? = null
) : VpnProvider {

    /**
     * Set only by connect() after its host check. getLogs() and onClientError() test
     * isInitialized, but performStart() and the catch in performConnect() read it directly, so
     * connect() must have stored a configuration before either runs.
     */
    lateinit var vpnConfiguration: VpnConfiguration
    /**
     * Weak, so the provider does not keep the activity alive. It supplies the activity for
     * reconnects and the context for the connected notification, and either step is skipped once
     * the activity has been collected.
     */
    var weakActivity: WeakReference<AppCompatActivity>? = null
    /**
     * When true, DISCONNECTED starts a reconnect and DISCONNECTING is not forwarded to the
     * consumer.
     */
    var shouldReconnect: Boolean = false

    /**
     * A SupervisorJob keeps one failed child from cancelling the others. destroy() cancels it, and
     * after that every launch in scope is cancelled at once.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val broadcastManager = LocalBroadcastManager.getInstance(applicationContext)

    /**
     * Holds the pending reconnect, so a second DISCONNECTED while it is active does not start
     * another.
     */
    private var reconnectJob: Job? = null
    /**
     * Overwritten by every broadcast without a "state" extra, with null if there is no usable
     * "error" extra. getLogs() includes it.
     */
    private var latestReportedError: ReportedError? = null
    private var vpnClientState = VpnClientState.DISCONNECTED

    var consumer: VpnConsumer? = vpnConsumer

    /**
     * Throws if consumer is null, which it is after destroy().
     */
    private fun requireConsumer(): VpnConsumer = consumer!!

    /**
     * Joins the host, the last error (the text "null" when there is none) and the service's
     * session log, one per line. Returns an empty string before any configuration has been
     * accepted.
     */
    private fun getLogs(): String {
        if (!::vpnConfiguration.isInitialized) {
            return ""
        }

        return StringBuilder().apply {
            append("${vpnConfiguration.host}\n")
            append("${latestReportedError?.toString()}\n")
            append(MunityVpnService.sessionLog)
        }.toString()
    }

    override fun connect(activity: AppCompatActivity, vpnConfiguration: VpnConfiguration) {
        weakActivity?.clear()
        weakActivity = WeakReference(activity)

        bypassedDomainsManager?.apply {
            flag = BypassFlags.DEFAULT_FLAG
        }

        // The local copy shadows the field, and the log message reads the field through this.
        val vpnClientState = vpnClientState

        // Only DISCONNECTED or DESTROYED may start a connection. For example, a call while
        // CONNECTING is only logged.
        if (vpnClientState != VpnClientState.DISCONNECTED && vpnClientState != VpnClientState.DESTROYED) {
            AppScope.log("vpnClientState=${this.vpnClientState}, ignore connect() call")
            return
        }

        // An empty host is reported as INVALID_CONFIGURATION, and neither the stored configuration
        // nor the state is changed.
        if (vpnConfiguration.host.isEmpty()) {
            consumer?.onError(VpnClientError.INVALID_CONFIGURATION, "Invalid VpnConfiguration: $vpnConfiguration")
            return
        }

        this.vpnConfiguration = vpnConfiguration

        performConnect(activity)
    }

    /**
     * The job is cancelled first, so a reconnect launched when disconnect() sets DISCONNECTED is
     * cancelled at once. DESTROYED is forwarded while the consumer is still set, and only then is
     * the consumer cleared.
     */
    override fun destroy() {
        weakActivity?.clear()
        job.cancel()

        try {
            broadcastManager.unregisterReceiver(vpnEventsBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        disconnect()

        setVpnClientState(VpnClientState.DESTROYED)

        consumer = null
    }

    /**
     * Only a CONNECTED client sends MunityVpnService an Intent with no extras. The local state
     * becomes DISCONNECTED in every case, without waiting for a broadcast from the service.
     */
    override fun disconnect() {
        if (vpnClientState == VpnClientState.CONNECTED) {
            try {
                with(Intent(requireConsumer().provideContext(), MunityVpnService::class.java)) {
                    requireConsumer().provideContext().startService(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        setVpnClientState(VpnClientState.DISCONNECTED)
    }

    override fun getCurrentState() = vpnClientState

    fun setVpnConsumer(vpnConsumer: VpnConsumer) {
        consumer = vpnConsumer
    }

    /**
     * VpnService.prepare returns null when the app already holds VPN permission, and otherwise
     * returns the system consent intent. That intent goes to VpnPermissionRequest, whose
     * ProfileResultCallback holds this provider. Any exception is reported to the consumer and the
     * log service, and the state falls back to DISCONNECTED.
     */
    fun performConnect(activity: AppCompatActivity) {
        vpnLogService.logEvent(ConnectionEvent.ConnectRequested)

        setVpnClientState(VpnClientState.CONNECTING)

        try {
            val profileIntent = VpnService.prepare(activity)

            if (profileIntent == null) {
                // Launching VpnService immediately because profile is already installed
                performStart(activity.applicationContext)
            } else {
                vpnLogService.logEvent(ConnectionEvent.VpnProfileInstallRequested)
                VpnPermissionRequest(activity)
                    .apply {
                        this.profileIntent = ProfileIntent(profileIntent)
                        this.resultCallback = ProfileResultCallback(this@MunityVpnProvider)
                    }
                    .launch()
            }
        } catch (e: Exception) {
            e.printStackTrace()

            val message = e.message ?: "Cannot start VPN Client"
            consumer?.onError(VpnClientError.UNKNOWN, message)
            vpnLogService.reportError(vpnConfiguration.host, e.message, getLogs())
            setVpnClientState(VpnClientState.DISCONNECTED)
        }
    }

    /**
     * Copies the configuration into string-keyed extras that MunityVpnService reads. port and
     * enableUdpForwarding appear only in the log and are not put in the bundle.
     */
    fun performStart(context: Context) {
        vpnLogService.logEvent(ConnectionEvent.VpnServiceStartRequested)

        val intent = Intent(context, MunityVpnService::class.java)
        val vpnConfiguration = this.vpnConfiguration

        val applicationPackageId = context.applicationContext.packageName
        val bundle = Bundle().apply {
            putString("host", vpnConfiguration.host)

            putString("activityClassName", vpnConfiguration.activityClassName)

            putBoolean(
                "isVpnPhoneWideEnabled",
                vpnConfiguration.isVpnPhoneWideEnabled
            )

            putStringArrayList(
                "bypassIpArray",
                vpnConfiguration.bypassIpArray
            )

            putString(
                "dnsAddress",
                vpnConfiguration.dnsAddress
            )

            putString(
                "applicationPackageId",
                applicationPackageId
            )
        }

        intent.putExtras(bundle)

        AppScope.log(
            "MunityVpnProvider::performStart(host: ${vpnConfiguration.host}" +
                ", port: ${vpnConfiguration.port}" +
                ", enableUdpForwarding: ${vpnConfiguration.enableUdpForwarding})"
        )

        // Stored before the service starts, so the service and notifyClientStateChanged() use the
        // same activity class for the notification.
        MunityVpnService.notificationContentActivityClassName = vpnConfiguration.activityClassName

        try {
            // A failed start is reported to the consumer, and the state returns to DISCONNECTED.
            context.startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            consumer?.onError(VpnClientError.UNKNOWN, e.message ?: "Cannot start VPN Client")
            setVpnClientState(VpnClientState.DISCONNECTED)
        }
    }

    private fun resolveBypassedDomains() {
        scope.launch {
            bypassedDomainsManager?.resolveDomains()
        }
    }

    /**
     * A repeated state returns at once, so nothing is logged or forwarded twice.
     */
    fun setVpnClientState(vpnClientState: VpnClientState) {
        val previousState = this.vpnClientState

        if (previousState == vpnClientState) {
            return
        }

        this.vpnClientState = vpnClientState

        AppScope.log(
            "MunityVpnProvider::state(state: $vpnClientState, " +
                "shouldReconnect: $shouldReconnect, " +
                "shouldBypass: ${if (bypassedDomainsManager != null) false else null})"
        )

        // Example: with shouldReconnect set and no active reconnect, DISCONNECTED launches
        // connect() and returns, so the consumer never sees that DISCONNECTED. If a reconnect is
        // already active, the code falls through and the consumer is notified.
        if ((vpnClientState == VpnClientState.DISCONNECTED) && shouldReconnect) {
            if (reconnectJob?.isActive != true) {
                reconnectJob = scope.launch {
                    // connect() passes its state check here because the state has just become
                    // DISCONNECTED. The reconnect reuses the stored configuration and does nothing
                    // if the activity is gone.
                    weakActivity?.get()?.let { connect(it, vpnConfiguration) }
                }
                return
            }
        }

        // DISCONNECTING is hidden from the consumer while a reconnect is wanted, or when it
        // arrives after DISCONNECTED. Every other change is forwarded, and CONNECTED is also
        // logged as an analytics event.
        if (vpnClientState == VpnClientState.DISCONNECTING && shouldReconnect) {
            // Do nothing while a reconnect is pending
        } else if (previousState == VpnClientState.DISCONNECTED && vpnClientState == VpnClientState.DISCONNECTING) {
            // Do nothing
        } else {
            if (vpnClientState == VpnClientState.CONNECTED) {
                vpnLogService.logEvent(ConnectionEvent.VpnConnected())
            }

            notifyClientStateChanged(vpnClientState)
        }
    }

    /**
     * CONNECTED also posts a notification through the live activity. The consumer is told about
     * every state passed here.
     */
    fun notifyClientStateChanged(state: VpnClientState) {

        if (state == VpnClientState.CONNECTED) {
            weakActivity?.get()?.let {
                (it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                    100254,
                    VpnNotificationFactory.create(
                        it,
                        MunityVpnService.notificationContentActivityClassName,
                        "aloha_vpn_connected"
                    ).build()
                )
            }
        }

        consumer?.onStateChanged(state)
    }

    private val vpnEventsBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts carry either a "state" extra or an "error" extra. Any ServiceState other
            // than the three listed maps to DISCONNECTED.
            val state = intent.getSerializableExtra("state") as? ServiceState

            if (state != null) {
                setVpnClientState(
                    when (state) {
                        ServiceState.Connecting -> VpnClientState.CONNECTING
                        ServiceState.Connected -> VpnClientState.CONNECTED
                        ServiceState.Disconnecting -> VpnClientState.DISCONNECTING
                        else -> VpnClientState.DISCONNECTED
                    }
                )
            } else {
                // Each ReportedError subtype maps to a client error, and unknown subtypes map to
                // GENERIC_ERROR. A missing or non-ReportedError extra does nothing beyond clearing
                // latestReportedError.
                latestReportedError = intent.getSerializableExtra("error") as? ReportedError
                latestReportedError?.also { error ->
                    onClientError(
                        when (error) {
                            is TunSetupError -> VpnClientError.TUN_SETUP_FAILED
                            is UnreachableError -> VpnClientError.UNREACHABLE
                            is AuthError -> VpnClientError.AUTH_FAILED
                            is NoError -> VpnClientError.NO_ERROR
                            else -> VpnClientError.GENERIC_ERROR
                        },
                        error.message
                    )
                }
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in order, so the receiver declared above
     * is already built here.
     */
    init {
        broadcastManager.unregisterReceiver(vpnEventsBroadcastReceiver)
        IntentFilter("com.pelnerio.vpn").run {
            broadcastManager.registerReceiver(vpnEventsBroadcastReceiver, this)
        }
    }

    /**
     * NO_ERROR is dropped. Any other error is reported with the host, or "unknown" before a
     * configuration exists, then logged as an event and forwarded to the consumer. The state is
     * left unchanged.
     */
    private fun onClientError(error: VpnClientError, errorMessage: String?) {
        if (error == VpnClientError.NO_ERROR) {
            return
        }

        val serverAddress = if (::vpnConfiguration.isInitialized) vpnConfiguration.host else "unknown"
        vpnLogService.reportError(serverAddress, error.toString(), getLogs())

        vpnLogService.logEvent(
            ConnectionEvent.VpnConnectionError(
                reason = "Munity error: $error, server address: $serverAddress"
            )
        )

        consumer?.onError(error, errorMessage)

        AppScope.log("MunityVpnProvider::onClientError(error: $error, errorMessage: $errorMessage)")
    }
}
