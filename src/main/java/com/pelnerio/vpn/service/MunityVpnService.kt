/*
 * Runs a VPN connection as a foreground Android service backed by a native tunnel library. A start
 * intent with extras pushes asset parameters to the native layer, reads the host, port and app
 * name, and starts a worker thread. That thread resolves the host and tries each address through
 * connectToIp, which opens a protected socket, builds the tunnel interface and passes both
 * descriptors to native start. Status goes out as intents under one action, and log records
 * collect in a shared companion string.
 */
package com.pelnerio.vpn.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import appsettings.mainActivityClassName
import b.h.a.g_2
import b.q.a.b_2
import vpnclient.R
import vpnclient.extras.ExtraKeys
import vpnclient.status.VpnState
import vpnclient.status.VpnStatus
import java.io.IOException
import java.net.InetAddress
import java.util.Date
import java.util.Properties
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

/**
 * The class is its own Runnable, so run() executes on vpnThread while the lifecycle callbacks run
 * on the main thread. Both threads read and write address, port, streamSocketFd and tunDescriptor.
 */
class MunityVpnService : VpnService(), Runnable {

    companion object {
        /**
         * Tunnel interface address, applied with prefix length 24. defaultRoute is applied with
         * prefix 0, so all IPv4 traffic enters the tunnel.
         */
        var vpnAddress = "10.20.254.254"
        var defaultRoute = "0.0.0.0"

        init {
            // Runs during the class's static initialisation, so the native library is loaded
            // before any external method can be called.
            System.loadLibrary("native-client")
        }

        /**
         * Shared by every instance of the service. LogBufferHandler appends to it, and each start
         * request that carries extras clears it.
         */
        var logBuffer = ""

        private const val NOTIFICATION_ID = 100254

        fun getLog(): String {
            return logBuffer
        }
    }

    // Appends every log record, prefixed with a timestamp and level, to logBuffer
    object LogBufferHandler : Handler() {
        override fun close() {
        }

        override fun flush() {
        }

        /**
         * Locks on the handler object, which is the same lock onStartCommand takes to clear
         * logBuffer, so an append and a clear can't interleave.
         */
        @Synchronized
        override fun publish(record: LogRecord?) {
            // Null records are dropped. Each line holds the day of month, short month name,
            // HH:mm:ss time and milliseconds, then the level in brackets and the message, e.g.
            // "... [INFO] START".
            if (record != null) {
                logBuffer = StringBuilder(logBuffer).append(String.format("%1\$te %1\$tb %1\$tT %1\$tL", Date())).toString()
                logBuffer = StringBuilder(logBuffer).append(" [").append(record.level).append("] ").append(record.message).append('\n').toString()
            }
        }
    }

    /**
     * Lazy because a Service's context is attached only after construction.
     */
    val notificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * Loggers are shared per name, so a handler added here outlives this instance.
     */
    val logger: Logger = Logger.getLogger(MunityVpnService::class.java.name)!!
    /**
     * A TERMINATED thread can't be restarted, so onStartCommand replaces it.
     */
    var vpnThread: Thread? = null
    var tunDescriptor: ParcelFileDescriptor? = null
    var isForeground = false

    /**
     * Extras of the latest start intent. Null marks a stop request, and the extras also decide
     * per-app routing in connectToIp.
     */
    var serviceExtras: Bundle? = null

    /**
     * Resource names are resolved at run time. getIdentifier returns 0 for a missing name, which
     * gives an empty title or text and the ic_vpn icon. The tap action is set only when
     * mainActivityClassName is set and its class loads; a failure there is only printed.
     */
    fun buildNotification(iconName: String, textName: String): g_2 {
        val appNameId = applicationContext.resources.getIdentifier("aloha_vpn",
                "string", applicationContext.packageName)
        val textId = applicationContext.resources.getIdentifier(textName,
                "string", applicationContext.packageName)
        val iconId = applicationContext.resources.getIdentifier(iconName,
                "drawable", applicationContext.packageName)
        val appName = if (appNameId > 0) applicationContext.getString(appNameId) else ""
        val text = if (textId > 0) applicationContext.getString(textId) else ""
        val icon = if (iconId > 0) iconId else R.drawable.ic_vpn
        val builder = g_2(this, "alohaVpn")
        builder.N.icon = icon
        builder.c(appName)
        builder.b(text)

        try {
            mainActivityClassName?.let { className ->
                Class.forName(className)?.let { forName ->
                    val notificationIntent = Intent(this, forName)
                    notificationIntent.putExtra("intent_source", "vpn_notification")
                    builder.f = PendingIntent.getActivity(this, 0, notificationIntent, 0)
                }
            }
        } catch (ct: Throwable) {
            ct.printStackTrace()
        }

        return builder
    }

    override fun onCreate() {
        super.onCreate()

        // Notification channels exist only from API 26 and must exist before
        // startForegroundNotification posts on the same channel id.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel("alohaVpn", "VPN", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }

        startForegroundNotification("aloha_vpn_connecting")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("MunityVpnServer", "onStartCommand")
        // Non-null extras mean connect. A null intent, or one without extras, means stop.
        serviceExtras = intent?.extras
        if (serviceExtras != null) {
            startForegroundNotification("aloha_vpn_connecting")

            Log.i("MunityVpnServer", "onCreate")
            // Removing the handler first keeps one registration on the shared logger. Without it,
            // each repeated start would append every record once more.
            logger.removeHandler(LogBufferHandler)
            logger.addHandler(LogBufferHandler)

            vpnThread = vpnThread ?: Thread(this)

            val localAssetProperties = Properties()

            try {
                // Every entry of this asset reaches the native layer through setParameter before
                // any connection is made. A missing or unreadable file ends the process with
                // status 99.
                applicationContext.assets.open("libtunnel.properties")
                        .use { localAssetProperties.load(it) }
            } catch (e: IOException) {
                logger.log(Level.SEVERE, "FAIL_TO_READ_CONFIG_FILE", e)
                System.exit(99)
            }

            for ((key, value) in localAssetProperties) {
                setParameter(key.toString(), value.toString())
            }

            synchronized(LogBufferHandler) { logBuffer = "" }

            // A thread that is still alive is kept and not restarted.
            if (vpnThread?.state == Thread.State.TERMINATED) {
                vpnThread = Thread(this)
            }

            try {
                // A missing key keeps the previous address. Any throwable is broadcast as Failed,
                // and the method returns without starting the thread.
                address = serviceExtras!!.getString(ExtraKeys.Hosts.keyName, address)
            } catch (ct: Throwable) {
                broadcastError(VpnStatus.Failed("Cannot retrieve address: ${ct.message}"))
                return Service.START_NOT_STICKY
            }

            port = serviceExtras!!.getInt(ExtraKeys.Ports.keyName, port)
            appName = serviceExtras!!.getString("appName", appName)

            if (vpnThread?.state == Thread.State.NEW) {
                vpnThread?.start()
            }
            logger.log(Level.INFO, "START")
        } else {
            // Stop path. The interrupt makes run() skip any remaining addresses, and closeTun
            // stops the native socket and closes the tunnel.
            stopForegroundNotification()
            vpnThread?.interrupt()
            logger.log(Level.INFO, "STOP")
            closeTun()
        }

        return Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Log.i("MunityVpnServer", "onTaskRemoved")
        logger.log(Level.CONFIG, "TASK_REMOVED")
        closeTun()
        stopForegroundNotification()
    }

    /**
     * Makes one attempt at ip and, on success, stays inside it until native start returns. Its
     * result is Unreachable, Failed, ConfigureFailed, SslFailed or Ok, chosen from the error or
     * close text.
     */
    fun connectToIp(ip: String): VpnStatus {
        Log.i("MunityVpnServer", "connectToIp: $ip")
        broadcastState(VpnState.CONNECTING)
        logger.log(Level.INFO, "CONNECT_TO: $ip:$port")
        streamSocketFd = makeStreamSocket()
        // Exempts the socket from the VPN. Without this, once the tunnel routes everything, the
        // tunnel's own traffic would loop back into it.
        protect(streamSocketFd)

        // Blank text means connected. Text containing "unreachable" or "progress" gives
        // Unreachable; anything else, such as "Connection refused", gives Failed.
        val error = connect(streamSocketFd, ip, port)
        if (!error.isBlank()) {
            Log.i("MunityVpnServer", "not connected ip: $ip")
            broadcastState(VpnState.DISABLED)
            logger.log(Level.SEVERE, "ERROR_CONNECT_TO: $ip:$port")
            logger.log(Level.SEVERE, "CONNECT_ERROR: $error")
            closeTun()
            if (error.contains("unreachable")) {
                return VpnStatus.Unreachable(error)
            } else if (error.contains("progress")) {
                return VpnStatus.Unreachable(error)
            } else {
                return VpnStatus.Failed(error)
            }
        } else {
            Log.i("MunityVpnServer", "connected: $ip")
            logger.log(Level.INFO, "CONNECTION_ESTABLISHED")
            Log.i("MunityVpnServer", "configure")
            var tun: ParcelFileDescriptor? = null
            try {
                val builder = Builder()
                builder.setMtu(1460)
                val dnsServer = "8.8.8.8"
                builder.addDnsServer(dnsServer)
                builder.addAddress(vpnAddress, 24)
                builder.addRoute(defaultRoute, 0)
                builder.setConfigureIntent(null)
                val buildVersion = Build.VERSION.SDK_INT

                // Unless the extras set isVpnPhoneWideEnabled, only appName's traffic is routed.
                // If addAllowedApplication throws, for example for an unknown package, no app
                // filter is set and the whole device is routed.
                if (null != serviceExtras && !serviceExtras!!.getBoolean("isVpnPhoneWideEnabled", false)) {
                    try {
                        builder.addAllowedApplication(appName)
                    } catch (ct: Throwable) {
                        logger.log(Level.SEVERE, "FAIL_TO_SET_ALLOWED_APP", ct)
                    }
                }
                builder.setSession("Example VPN")
                // establish() returns null when the app isn't prepared for VPN use, and that case
                // is handled below the same way as an exception.
                tun = builder.establish()
                if (tun != null) {
                    logger.log(Level.INFO, "FD: " + tun.fd)
                }
            } catch (exception: Exception) {
                logger.log(Level.SEVERE, "TUN_SETUP_FAILED", exception)
            }
            tunDescriptor = tun
            if (tunDescriptor == null) {
                logger.log(Level.SEVERE, "CONFIGURE_IS_NULL")
                closeTun()
                broadcastState(VpnState.DISABLED)
                return VpnStatus.ConfigureFailed("Cannot configure VPN client")
            }
            Log.i("MunityVpnServer", "connected State.CONNECTED")
            broadcastState(VpnState.CONNECTED)
            notificationManager.notify(NOTIFICATION_ID, buildNotification("ic_status_bar_aloha_vpn", "aloha_vpn_protected").a())
            Log.i("MunityVpnServer", "before start")
            val i = start(tunDescriptor?.fd!!, streamSocketFd)
            Log.i("MunityVpnServer", "after start")
            if (i.isBlank()) {
                logger.log(Level.INFO, "CLOSED_SUCCESSFULLY")
            } else {
                logger.log(Level.SEVERE, "CLOSED_WITH_CODE: $i")
                // Example: text containing "Broken pipe" or "stop requested" counts as a normal
                // end and gives Ok. Text containing "SSL" gives SslFailed, and anything else gives
                // Failed.
                return if (i.contains("POLLERR") || i.contains("POLLINVAL") || i.contains("Broken pipe") || i.contains("stop requested") || i.contains("Error: 32")) {
                    closeTun()
                    VpnStatus.Ok
                } else if (i.contains("SSL")) {
                    closeTun()
                    broadcastState(VpnState.DISABLED)
                    VpnStatus.SslFailed(i)
                } else {
                    closeTun()
                    broadcastState(VpnState.DISABLED)
                    VpnStatus.Failed(i)
                }
            }
            return VpnStatus.Ok
        }
    }

    /**
     * Several paths call this, possibly more than once. Because tunDescriptor is reset to null,
     * later calls skip closing it. Receivers see DISCONNECTING and then DISABLED.
     */
    fun closeTun() {
        logger.log(Level.INFO, "CLOSE_TUN")
        broadcastState(VpnState.DISCONNECTING)
        stop(streamSocketFd)
        tunDescriptor?.close()
        tunDescriptor = null
        broadcastState(VpnState.DISABLED)
    }

    /**
     * Error and state broadcasts share one action, so receivers tell them apart by the "error" or
     * "state" extra key.
     */
    fun broadcastError(error: VpnStatus) {
        val intent = Intent("com.pelnerio.vpn")
        intent.putExtra("error", error)
        b_2.a(applicationContext).a(intent)
    }

    fun broadcastState(state: VpnState) {
        val intent = Intent("com.pelnerio.vpn")
        intent.putExtra("state", state)
        b_2.a(applicationContext).a(intent)
    }

    fun startForegroundNotification(textName: String) {
        if (isForeground) return
        startForeground(
                NOTIFICATION_ID,
                buildNotification("ic_status_bar_aloha_vpn", textName).a()
        )
        isForeground = true
    }

    fun stopForegroundNotification() {
        try {
            // Removes the foreground notification, and the cancel also clears the one posted with
            // notify in connectToIp.
            stopForeground(true)
            isForeground = false
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(NOTIFICATION_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Implemented in the native library loaded by the companion. Socket and tunnel are passed as
     * raw descriptor integers, and the String results carry the error or close text.
     */
    external fun connect(streamSocketFD: Int, peerAddress: String, peerPort: Int): String
    external fun makeStreamSocket(): Int
    external fun setParameter(name: String, value: String)
    external fun start(tun: Int, streamSocketFD: Int): String
    external fun stop(streamSocketFD: Int)

    override fun onDestroy() {
        Log.i("MunityVpnServer", "onDestroy")
        logger.log(Level.CONFIG, "SERVICE_DESTROYED")
        closeTun()
        broadcastState(VpnState.DISABLED)
        stopForegroundNotification()
    }

    var address = ""
    var port = 443
    var appName = ""
    var streamSocketFd = -1

    /**
     * Tries each resolved IP in order until one returns Ok or the thread is interrupted. Example:
     * with two IPs where the first is Unreachable and the second Ok, the loop breaks and no error
     * is broadcast. If both fail, the second IP's status is broadcast.
     */
    override fun run() {
        try {
            if (Thread.currentThread().isInterrupted) {
                return
            }
            Log.i("MunityVpnServer", "run")
            val addresses: Array<InetAddress> = InetAddress.getAllByName(address)
            Log.i("MunityVpnServer", "found ips: " + addresses.map { it.hostAddress })
            var lastStatus: VpnStatus = VpnStatus.Ok
            for (ip in addresses) {
                if (Thread.currentThread().isInterrupted) {
                    break
                }
                Log.i("MunityVpnServer", "try connect to: ${ip.hostAddress}")
                lastStatus = connectToIp(ip.hostAddress)
                if (lastStatus == VpnStatus.Ok) {
                    Log.i("MunityVpnServer", "connected to: ${ip.hostAddress}")
                    break
                } else if (Thread.currentThread().isInterrupted) {
                    break
                }
                Log.i("MunityVpnServer", "next")
            }
            Log.i("MunityVpnServer", "end loop lastStatus: $lastStatus")
            if (lastStatus != VpnStatus.Ok) {
                broadcastError(lastStatus)
            }
            // Reached after the session ends or after every address has failed, so the service
            // stops itself either way.
            stopSelf()
            try {
                stopForeground(true)
            } catch (ct: Throwable) {
                ct.printStackTrace()
            }
        } catch (ct: Throwable) {
            logger.log(Level.SEVERE, "ERROR", ct)
            broadcastError(VpnStatus.Failed(ct.message ?: "Cannot connect to VPN"))
            stopSelf()
        }
    }
}
