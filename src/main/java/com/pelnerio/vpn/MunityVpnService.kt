/*
 * Runs an Android VPN service that resolves a host from the start intent and tries each resolved
 * address in turn. For each address it connects a native stream socket on port 443, builds a tun
 * interface and passes both descriptors to native code that carries the session. onStartCommand
 * either stops everything, when the intent has no extras, or loads native parameters, records host
 * and package, and starts a worker thread whose run method drives connectTo. State changes and
 * failures go out as local broadcasts on one action, with a "state" or "error" extra. The tun
 * descriptor is guarded by the service's own lock because the worker thread sets it while the main
 * thread may close it.
 */
package com.pelnerio.vpn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.IOException
import java.lang.Thread.currentThread
import java.net.InetAddress.getAllByName
import java.net.InetAddress.getByAddress
import java.net.UnknownHostException
import java.util.Date
import java.util.Properties
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlin.system.exitProcess
import unnamed.DebugLog
import unnamed.IpRange
import unnamed.IpRangeSet
import unnamed.IpRangeSubnets
import unnamed.VpnNotifications
import unnamed.VpnResult
import unnamed.VpnState

class MunityVpnService : VpnService(), Runnable {
    /**
     * Attached to the service logger in onStartCommand. Each published record is appended to
     * lastLogLine, so that field holds every line since the last clear, not only the latest one.
     */
    object LogRelayHandler : Handler() {
        override fun close() {
            // Do nothing
        }

        override fun flush() {
            // Do nothing
        }
        override fun publish(record: LogRecord?) {
            if (record != null) {
                synchronized(this) {
                    // The prefix gives day of month, abbreviated month name, 24-hour time and
                    // milliseconds, all read from one Date through the 1$ argument index.
                    lastLogLine += String.format("%1\$te %1\$tb %1\$tT %1\$tL", Date())
                    lastLogLine += " [" + record.level + "] " + record.message + "\n"
                }
            }
        }
    }

    companion object {
        /**
         * Read each time the foreground notification is built and passed through unchanged,
         * including null.
         */
        var notificationTitle: String? = null

        /**
         * Written only under the LogRelayHandler lock, and emptied on each fresh start.
         */
        var lastLogLine = ""
            private set

        /**
         * The companion init becomes the outer class's static initializer, so the native library
         * is loaded before any external method below can run.
         */
        init {
            System.loadLibrary("native-client")
        }
    }

    private val logger: Logger = Logger.getLogger(MunityVpnService::class.java.name)

    private var running: Boolean = false

    private var workerThread: Thread? = null
    private var tunDescriptor: ParcelFileDescriptor? = null

    private var host: String = ""
    private val port: Int = 443
    private var appPackageId: String = ""

    /**
     * Written by the worker thread in connectTo and read by closeTunnel on the main thread, hence
     * volatile. It stays -1 until the first socket is made.
     */
    @Volatile
    private var socketFd: Int = -1

    /**
     * Keeps onCreate and onStartCommand from posting the foreground notification twice.
     * stopForegroundNotification clears it so the notification can be shown again.
     */
    private var foregroundShown = false

    /**
     * Replaced on every start command, including a stop command, where it becomes null and
     * requireExtras would then throw.
     */
    private var extras: Bundle? = null

    /**
     * Body of the worker thread. Any throwable, including a failed host lookup, ends in one error
     * broadcast and stopSelf.
     */
    override fun run() {
        try {
            if (currentThread().isInterrupted) {
                return
            }
            DebugLog.log("run")

            // A failed lookup throws instead of returning an empty list.
            val ips = getAllByName(host)
                .map { it.hostAddress }
            DebugLog.log("found ips: $ips")
            // Starts as Connected, so only an attempt that really failed triggers an error
            // broadcast.
            var lastStatus: VpnResult = VpnResult.Connected
            for (address in ips) {
                if (currentThread().isInterrupted) {
                    break
                }
                DebugLog.log("try connect to: ${address}")
                // connectTo returns only after the session on that address has ended or failed, so
                // a Connected result ends the loop.
                lastStatus = connectTo(address)
                if (lastStatus == VpnResult.Connected) {
                    DebugLog.log("connected to: ${address}")
                    break
                } else {
                    // Checked again so that a stop request made during a failed attempt doesn't
                    // move on to the next address.
                    if (currentThread().isInterrupted) {
                        break
                    }
                    DebugLog.log("next")
                }
            }
            DebugLog.log("end loop lastStatus: $lastStatus")
            if (lastStatus != VpnResult.Connected) {
                broadcastError(lastStatus)
            }
            // Also reached after success, because by then the session has already ended.
            stopSelf()
            try {
                stopForeground(true)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            logger.log(Level.SEVERE, "ERROR", e)
            broadcastError(VpnResult.Error(e.message ?: "Cannot connect to VPN"))
            stopSelf()
        }
    }

    /**
     * Lazy because getSystemService needs the attached context, which is only ready from onCreate
     * on.
     */
    private val notificationManagerHolder = lazy {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    }

    private val notificationManager: NotificationManager
        get() = notificationManagerHolder.value

    private fun requireExtras(): Bundle
        = extras ?: throw RuntimeException("Start vpn service with null Bundle")

    override fun onCreate() {
        super.onCreate()
        // The channel has to exist before startForeground posts its notification.
        val channel =
            NotificationChannel("alohaVpn", "VPN", NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(channel)

        startForegroundNotification()
    }

    private fun stopForegroundNotification() {
        try {
            stopForeground(true)
            foregroundShown = false
            // Uses the same id as startForeground, so the notification is removed even if
            // stopForeground leaves it posted.
            notificationManager.cancel(100254)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startForegroundNotification() {
        if (foregroundShown) {
            return
        }
        startForeground(
            100254,
            VpnNotifications.create(
                this,
                notificationTitle,
                "aloha_vpn_connecting"
            ).build()
        )
        foregroundShown = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DebugLog.log("onStartCommand")
        extras = intent?.extras

        if (intent?.extras == null) {
            stopForegroundNotification()
            // stop thread
            workerThread?.interrupt()
            logger.log(Level.INFO, "STOP")

            closeTunnel()
            // Cleared so that a later start command with extras can launch a new worker.
            running = false
            return START_NOT_STICKY
        }

        if (running) {
            return START_NOT_STICKY
        }
        startForegroundNotification()
        DebugLog.log("onCreate")
        // Removing the handler first stops it from being attached twice across start commands,
        // which would duplicate every log line.
        logger.removeHandler(LogRelayHandler)
        logger.addHandler(LogRelayHandler)

        workerThread = Thread(this)
        running = true

        // Every key and value from the bundled properties asset is passed to native setParameter
        // before the worker starts. If the asset can't be read, the process exits with code 99.
        val properties = Properties()
        try {
            applicationContext
                .assets
                .open("libtunnel.properties").use { propertiesStream ->
                    properties.load(propertiesStream)
                }
        } catch (e: IOException) {
            logger.log(Level.SEVERE, "FAIL_TO_READ_CONFIG_FILE", e)
            exitProcess(99)
        }

        for ((key, value) in properties) {
            setParameter(key.toString(), value.toString())
        }
        synchronized(LogRelayHandler) { lastLogLine = "" }

        if (workerThread?.state == Thread.State.TERMINATED) {
            workerThread = Thread(this)
        }

        try {
            // Bundle.getString keeps the previous host, initially empty, when the key is absent.
            host = requireExtras().getString("host", host)
        } catch (e: Throwable) {
            broadcastError(VpnResult.Error("Cannot retrieve address: " + e.message))
            return START_NOT_STICKY
        }

        // configure uses this package to limit the tunnel to one app unless phone-wide mode is
        // set.
        appPackageId = requireExtras().getString("applicationPackageId", appPackageId)

        // Only a thread that was never started can be started; starting a thread in any other
        // state throws IllegalThreadStateException.
        if (workerThread?.state == Thread.State.NEW) {
            workerThread?.start()
        }

        logger.log(Level.INFO, "START")
        return START_NOT_STICKY
    }

    /*
    * User closed app by swipe
   */
    override fun onTaskRemoved(rootIntent: Intent) {
        // Closes the tunnel and drops the notification, but neither interrupts the worker nor
        // stops the service.
        super.onTaskRemoved(rootIntent)
        DebugLog.log("onTaskRemoved")
        logger.log(Level.CONFIG, "TASK_REMOVED")
        closeTunnel()
        stopForegroundNotification()
    }

    /**
     * Called from both the main thread and the worker. Native stop receives the current socketFd,
     * which is -1 if no socket was made yet. The tun descriptor is closed and cleared under the
     * same lock connectTo holds while setting it.
     */
    private fun closeTunnel() {
        logger.log(Level.INFO, "CLOSE_TUN")
        broadcastState(VpnState.DISCONNECTING)
        stop(socketFd)
        synchronized(this) {
            tunDescriptor?.close()
            tunDescriptor = null
        }
        broadcastState(VpnState.DISABLED)
    }

    override fun onDestroy() {
        DebugLog.log("onDestroy")
        logger.log(Level.CONFIG, "SERVICE_DESTROYED")
        closeTunnel()
        // Sends DISABLED again after the one closeTunnel already sent, then DESTROYED.
        broadcastState(VpnState.DISABLED)
        broadcastState(VpnState.DESTROYED)
        stopForegroundNotification()
    }

    /**
     * Runs one whole attempt on one address: socket, connect, tun setup, then the native session.
     * Every path closes the tunnel before returning.
     */
    private fun connectTo(ipAddress: String): VpnResult {
        DebugLog.log("connectToIp: $ipAddress")
        broadcastState(VpnState.CONNECTING)
        logger.log(Level.INFO, "CONNECT_TO: $ipAddress:$port")
        socketFd = makeStreamSocket()
        // protect keeps this socket's traffic out of the VPN, so the tunnel's own transport isn't
        // routed back into the tun interface.
        protect(socketFd)
        val errorMsg = connect(socketFd, ipAddress, port)
        // Native connect reports success as a blank string and failure as a message.
        if (errorMsg.isNotBlank()) {
            DebugLog.log("not connected ip: $ipAddress")
            broadcastState(VpnState.DISABLED)
            logger.log(Level.SEVERE, "ERROR_CONNECT_TO: $ipAddress:$port")
            logger.log(Level.SEVERE, "CONNECT_ERROR: $errorMsg")
            closeTunnel()
            // For example, a message containing "unreachable" or "progress" maps to Unreachable
            // and anything else maps to Error. run moves on to the next address in both cases.
            return when {
                errorMsg.contains("unreachable") ->
                    VpnResult.Unreachable(errorMsg)
                errorMsg.contains("progress") -> VpnResult.Unreachable(errorMsg)
                else -> VpnResult.Error(errorMsg)
            }
        } else {
            DebugLog.log("connected: $ipAddress")
            logger.log(Level.INFO, "CONNECTION_ESTABLISHED")
        }

        // Set under the lock so closeTunnel on another thread sees either the old descriptor or
        // the new one.
        val tunFd = synchronized(this) {
            tunDescriptor = configure()
            tunDescriptor?.fd
        }
        if (tunFd == null) {
            logger.log(Level.SEVERE, "CONFIGURE_IS_NULL")
            closeTunnel()
            broadcastState(VpnState.DISABLED)
            return VpnResult.ConfigureFailed()
        }
        DebugLog.log("before start")
        // The returned string is handled as the reason the session ended, and blank means it
        // closed normally.
        val status = start(tunFd, socketFd)
        DebugLog.log("after start: $status")
        if (status.isBlank()) {
            logger.log(Level.INFO, "CLOSED_SUCCESSFULLY")
        } else {
            logger.log(Level.SEVERE, "CLOSED_WITH_CODE: $status")
            // These statuses count as a normal end: the tunnel is closed and Connected is
            // returned, so run neither tries more addresses nor broadcasts an error. Any other
            // status becomes SslError if it mentions SSL, and Error otherwise.
            if (status.contains("POLLERR") || status.contains("POLLINVAL") || status.contains("Broken pipe") ||
                status.contains("stop requested") ||
                status.contains("Error: 32")
            ) {
                closeTunnel()
            } else {
                closeTunnel()
                return if(status.contains("SSL")) VpnResult.SslError(status)
                else VpnResult.Error(status)
            }
        }

        return VpnResult.Connected
    }

    /**
     * Only broadcasts CONNECTED; nothing in connectTo waits for it.
     */
    fun onNativeConnected() {
        DebugLog.log("onNativeConnected")
        broadcastState(VpnState.CONNECTED)
    }

    /**
     * Errors and states share one action, and receivers tell them apart by the extra key.
     * LocalBroadcastManager delivers them only inside this process.
     */
    private fun broadcastError(e: VpnResult) {
        val intent = Intent("com.pelnerio.vpn")
        intent.putExtra("error", e)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    private fun broadcastState(state: VpnState) {
        DebugLog.log("setState $state")
        val intent = Intent("com.pelnerio.vpn")
        intent.putExtra("state", state)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Builds the tun interface from the extras. Any exception, including a missing dnsAddress, is
     * logged and yields null, which connectTo reports as ConfigureFailed.
     */
    private fun configure(): ParcelFileDescriptor? {
        DebugLog.log("configure")
        var descriptor: ParcelFileDescriptor? = null
        try {
            val builder = Builder()

            builder.setMtu(1460)

            val dnsAddress = requireExtras().getString("dnsAddress")!!
            builder.addDnsServer(dnsAddress)

            builder.addAddress("10.20.254.254", 24)

            val stringArrayList = requireExtras().getStringArrayList("bypassIpArray") ?: arrayListOf()

            // With bypass entries, the set starts as all of IPv4 and loses a prefix-24 range built
            // from each listed address. Every range IpRangeSubnets then yields from what remains
            // is added as a route.
            if (stringArrayList.isNotEmpty()) {
                val startTime = System.currentTimeMillis()
                DebugLog.log("Start create IPRangeSet")
                val ipRangeSet = IpRangeSet()
                ipRangeSet.add(IpRange("0.0.0.0", 0))
                for (ipAddress in stringArrayList) {
                    ipRangeSet.remove(IpRange(ipAddress, 24))
                }

                val resultRanges = IpRangeSubnets(ipRangeSet)
                for (ipRange in resultRanges) {
                    // An address of invalid length yields null here
                    val rangeAddress = try {
                        getByAddress(ipRange.address)
                    } catch (e: UnknownHostException) {
                        null
                    }
                    try {
                        // A null address makes !! throw NullPointerException, which this catch
                        // doesn't take, so the outer catch returns null. A route the builder
                        // rejects instead adds the default route, so all traffic goes through the
                        // tunnel.
                        builder.addRoute(rangeAddress!!, ipRange.prefix.toInt())
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        DebugLog.log("Bypass disabled: Failed to add subnet: from: ${rangeAddress} prefix: ${ipRange.prefix}")
                        builder.addRoute("0.0.0.0", 0)
                    }
                }

                DebugLog.log("complete IPRangeSet: ${(System.currentTimeMillis() - startTime)}")
            } else {
                builder.addRoute("0.0.0.0", 0)
                DebugLog.log("Bypass was empty")
            }

            // Unless phone-wide mode is on, only appPackageId is routed through the VPN. A
            // failure, such as the package not being found, is logged and the builder keeps no app
            // restriction.
            if (!requireExtras().getBoolean("isVpnPhoneWideEnabled", false)) {
                try {
                    builder.addAllowedApplication(appPackageId)
                } catch (e: Throwable) {
                    logger.log(Level.SEVERE, "FAIL_TO_SET_ALLOWED_APP", e)
                }
            }

            // getIdentifier returns 0 when the string resource is absent, so the fixed name is
            // used instead.
            val resourceId = applicationContext.resources
                .getIdentifier("aloha_vpn_profile_name", "string",
                    applicationContext.packageName)
            val profileName = if ( resourceId > 0)
                applicationContext.getString(resourceId)
            else "Sample Tunnel"
            builder.setSession(profileName)
            // establish returns null when the service hasn't been prepared for VPN use, and
            // connectTo treats that as a configure failure.
            descriptor = builder.establish()
            if (descriptor != null) {
                logger.log(Level.INFO, "FD: ${descriptor.fd}")
            }
        } catch (e: Exception) {
            logger.log(Level.SEVERE, "TUN_SETUP_FAILED", e)
        }
        return descriptor
    }

    //------------------native methods

    private external fun setParameter(key: String, value: String)

    private external fun makeStreamSocket(): Int

    private external fun connect(socket: Int, host: String, port: Int): String

    private external fun start(tunFd: Int, sockFd: Int): String

    private external fun stop(sockFd: Int)

    //------------------end native methods
}
