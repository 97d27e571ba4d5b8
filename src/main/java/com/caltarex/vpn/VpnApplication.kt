package com.caltarex.vpn

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import app.core.App
import app.core.AppContext
import app.core.BugsnagReporter
import app.core.DispatchLambda
import app.core.KoinBuilder
import org.koin.core.context.startKoin

class VpnApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processName = android.os.Process.myPid().let { pid ->
            activityManager.runningAppProcesses.find { it.pid == pid }?.processName
        }
        // If the process cannot be found by pid, it is treated as a secondary process.
        val isMainProcess = processName?.let { packageName == it } ?: false

        // Secondary processes get their own WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !isMainProcess) {
            // This must run before any WebView is created in this process.
            processName?.let { WebView.setDataDirectorySuffix(processName) }
        }

        // Secondary processes do a minimal setup and return: no notification channels.
        if (!isMainProcess) {
            AppContext.context = this
            App.context = this
            startKoin { DispatchLambda(25).invoke(KoinBuilder(this)) }
            return
        }

        // Set before createNotificationChannels reads it below.
        AppContext.context = this
        App.context = this

        startKoin { DispatchLambda(24).invoke(KoinBuilder(this)) }
        BugsnagReporter().startWithLimitCheck(true)

        createNotificationChannels(AppContext.requireContext())
    }

    /**
     * Any failure is printed instead of breaking startup.
     */
    private fun createNotificationChannels(context: Context) {
        try {
            val notificationManager = NotificationManagerCompat.from(context)
            val channels = com.caltarex.notifications.core.NotificationChannel.entries.map { channel ->
                NotificationChannel(
                    channel.id,
                    context.getString(channel.nameResId),
                    channel.importance
                )
            }
            notificationManager.createNotificationChannels(channels)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Read by the startKoin bodies (DispatchLambda cases 24, 25).
         */
        @JvmField
        val staticMarker: Int = 0
    }
}
