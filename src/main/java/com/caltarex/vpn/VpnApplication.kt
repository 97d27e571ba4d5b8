/*
 * Starts the application process. It first works out whether this is the main process, then sets
 * the shared context holders and starts Koin with a different configuration for the main and
 * secondary processes. Both paths then start exception reporting. Only the main process also
 * rewrites the stored language code, registers the activity lifecycle tracker, starts a background
 * country-info fetch, configures analytics from the user's privacy choice and creates the
 * notification channels. Because remoteExceptionsLogger resolves through Koin, every path must
 * start Koin before it reads that logger.
 */
package com.caltarex.vpn

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import app.core.AnalyticsClient
import app.core.App
import app.core.AppContext
import app.core.ApplicationLanguageManager
import app.core.BugsnagReporter
import app.core.DispatchLambda
import app.core.KoinBuilder
import app.core.LocalizedContextHolder
import app.core.PrivacyPreferences
import app.core.ServiceHub
import app.core.StartupTracker
import com.amplitude.android.Configuration
import com.amplitude.common.Logger
import com.caltarex.core.lifecycle.ActivityLifecycleTracker
import com.caltarex.util.fdsan.FdSan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class VpnApplication : Application() {

    /**
     * Resolved through Koin on first access, so reading it before startKoin in onCreate would
     * fail.
     */
    private val remoteExceptionsLogger by lazy(RemoteExceptionsLoggerProvider(this))

    override fun onCreate() {
        super.onCreate()

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches this process's pid against the running processes. If nothing matches,
        // processName stays null and the process is treated as secondary.
        val processName = android.os.Process.myPid().let { pid ->
            activityManager.runningAppProcesses.find { it.pid == pid }?.processName
        }
        // For example, a process named packageName followed by ":remote" differs from packageName,
        // so it counts as secondary.
        val isMainProcess = processName?.let { packageName == it } ?: false

        // Secondary processes get their own WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !isMainProcess) {
            // The process name becomes the suffix, so each secondary process gets a distinct
            // directory. Nothing is set when the name is unknown.
            processName?.let { WebView.setDataDirectorySuffix(processName) }
        }

        // Secondary processes stop after Koin and exception reporting. The language, lifecycle,
        // analytics and notification setup below runs only in the main process.
        if (!isMainProcess) {
            AppContext.context = this
            App.context = this
            startKoin { DispatchLambda(25).invoke(KoinBuilder(this)) }
            // Runs after startKoin because the lazy logger resolves through Koin.
            remoteExceptionsLogger.startWithLimitCheck(isMainProcess)
            return
        }

        AppContext.context = this
        App.context = this

        // Stored language codes are rewritten to the form the app expects.
        val applicationLanguage = ApplicationLanguageManager.getInstance()
        // For example, a stored "he" is saved back as "iw". Any code not listed is left unchanged.
        when (applicationLanguage.languageCode) {
            "zh-rCN" -> applicationLanguage.languageCode = "zh-CN"
            "zh-rTW" -> applicationLanguage.languageCode = "zh-TW"
            "he" -> applicationLanguage.languageCode = "iw"
            "id" -> applicationLanguage.languageCode = "in"
            "no" -> applicationLanguage.languageCode = "nb"
        }
        FdSan.tryToDisableFdSan()

        // Must precede remoteExceptionsLogger.startWithLimitCheck and createNotificationChannels,
        // which both resolve objects from Koin.
        startKoin { DispatchLambda(24).invoke(KoinBuilder(this)) }
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        val countryInfoRepository = ServiceHub(10)
        // The fetch runs on the IO dispatcher in a scope that is not kept, so onCreate does not
        // wait for it.
        CoroutineScope(Dispatchers.IO).launch { countryInfoRepository.fetchCountryInfo() }

        // isMainProcess is always true on this path.
        remoteExceptionsLogger.startWithLimitCheck(isMainProcess)
        initAnalytics()

        createNotificationChannels(AppContext.requireContext())
        // Constructed only for its side effect. The instance is not kept.
        StartupTracker()
    }

    /**
     * Drives the Amplitude instance from the UX-improvement-program setting. Opted-out users get
     * offline mode and optOut. Opted-in users get pending events flushed and a device-id
     * registration launched.
     */
    private fun initAnalytics() {
        val analytics = AnalyticsClient.getInstance()
        val isOptedOut = !PrivacyPreferences.INSTANCE.isUxImprovementProgramEnabled()
        // Built and initialized on first use.
        val tracker = AnalyticsClient.amplitude
        tracker.logger.logMode = Logger.LogMode.OFF
        tracker.configuration.offline = isOptedOut
        if (!isOptedOut) {
            // Flushes only when opted in, after offline has just been set to false.
            tracker.flush()
        }
        (tracker.configuration as Configuration).defaultTracking.sessions = true
        tracker.configuration.optOut = isOptedOut
        // Foreground tracking is in use from the start: the SDK registers its own lifecycle
        // callbacks (AndroidLifecyclePlugin) when it builds, so none are registered here.
        if (!isOptedOut) {
            // Runs in the analytics client's own coroutine scope, so startup does not wait for it.
            analytics.coroutineScope.launch { analytics.registerDeviceId() }
        }
    }

    /**
     * Builds one platform channel per entry of the app's channel enum, names each from the
     * localized context, and registers them all in one call.
     */
    private fun createNotificationChannels(context: Context) {
        // Fetched before the try so the catch can report failures. This requires Koin to be
        // started already.
        val exceptionsLogger: BugsnagReporter = GlobalContext.get().get()
        try {
            val notificationManager = NotificationManagerCompat.from(context)
            // The fully qualified name separates the app's enum from
            // android.app.NotificationChannel, which is built below.
            val channels = com.caltarex.notifications.core.NotificationChannel.entries.map { channel ->
                NotificationChannel(
                    channel.id,
                    LocalizedContextHolder.context.getString(channel.nameResId),
                    channel.importance
                )
            }
            notificationManager.createNotificationChannels(channels)
        } catch (e: Exception) {
            // Failures are printed and reported, not rethrown, so startup continues without the
            // channels.
            e.printStackTrace()
            exceptionsLogger.reportException(e)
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
