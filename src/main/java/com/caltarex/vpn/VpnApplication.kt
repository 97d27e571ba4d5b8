package com.caltarex.vpn

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import unnamed.Analytics2
import com.caltarex.core.analytics.AnalyticsTrackerFactory
import com.caltarex.core.analytics.ForegroundTrackingCallbacks
import com.caltarex.core.analytics.SetOptOutTask
import com.caltarex.core.analytics.UploadEventsTask
import unnamed.CoroutineViewUtils
import com.caltarex.core.lifecycle.ActivityLifecycleTracker
import unnamed.LocalizedContextHolder
import com.caltarex.core.logging.RemoteExceptionsLogger
import com.caltarex.core.logging.WrappedException
import com.caltarex.core.notifications.NotificationChannelsProvider
import unnamed.PrivacySettings
import com.caltarex.util.fdsan.FdSan
import unnamed.CountryInfoRepository
import com.caltarex.vpn.country.countryInfoFetch
import com.caltarex.vpn.di.DependencyGraph
import unnamed.KoinStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.GlobalContext
import org.koin.core.context.startKoin

class VpnApplication : Application() {

    /**
     * Lazy so Koin is not queried before startKoin runs; both branches call initialize only after
     * starting Koin.
     */
    private val remoteExceptionsLogger by lazy(RemoteExceptionsLoggerProvider(this))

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

        // Secondary processes do a minimal setup and return: no language rewrite, analytics or
        // notification channels.
        if (!isMainProcess) {
            CoroutineViewUtils.appContext = this
            startKoin(KoinStarter.instance)
            remoteExceptionsLogger.initialize()
            return
        }

        // Set before createNotificationChannels reads it below.
        CoroutineViewUtils.appContext = this

        // Stored language codes are rewritten to the form the app expects.
        val applicationLanguage = DependencyGraph.component().applicationLanguage
        // Codes not listed are left unchanged.
        when (applicationLanguage.languageCode) {
            "zh-rCN" -> applicationLanguage.languageCode = "zh-CN"
            "zh-rTW" -> applicationLanguage.languageCode = "zh-TW"
            "he" -> applicationLanguage.languageCode = "iw"
            "id" -> applicationLanguage.languageCode = "in"
            "no" -> applicationLanguage.languageCode = "nb"
        }
        FdSan.tryToDisableFdSan()

        // Must precede remoteExceptionsLogger.initialize and createNotificationChannels, which
        // both resolve objects from Koin.
        startKoin(KoinModulesConfigurator)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        val countryInfoRepository = CountryInfoRepository.instance
        // The fetch runs on IO in the background; onCreate does not wait for it.
        countryInfoRepository.launch(Dispatchers.IO) { countryInfoRepository.countryInfoFetch() }

        remoteExceptionsLogger.initialize()
        initAnalytics()

        createNotificationChannels(CoroutineViewUtils.appContext)
        // Sent only after initAnalytics has configured the tracker.
        Analytics2.instance.sendEvent("AppStarted")
    }

    /**
     * Opt-out is the inverse of the UX improvement setting. An opted-out tracker is offline and
     * skips event upload and device id registration, but is still initialized with session
     * tracking on.
     */
    private fun initAnalytics() {
        val analytics = Analytics2.instance
        val isOptedOut = !PrivacySettings.isUxImprovementProgramEnabled2
        val tracker = AnalyticsTrackerFactory.createTracker(null)
        tracker.isLoggingEnabled = false
        tracker.logger?.isEnabled = false
        tracker.isOffline = isOptedOut
        if (!isOptedOut && tracker.checkInitialized("uploadEvents()")) {
            tracker.eventsThread.post(UploadEventsTask(tracker))
        }
        tracker.isSessionTrackingEnabled = true
        synchronized(tracker) {
            tracker.initialize(this)
        }
        if (tracker.checkInitialized("setOptOut()")) {
            tracker.runOnLogThread(SetOptOutTask(tracker, tracker, isOptedOut))
        }
        // Skipped when foreground tracking is already in use, so the callbacks are not registered
        // twice.
        if (!tracker.isUsingForegroundTracking && tracker.checkInitialized("enableForegroundTracking()")) {
            registerActivityLifecycleCallbacks(ForegroundTrackingCallbacks(tracker))
        }
        if (!isOptedOut) {
            analytics.coroutineScope.launch { analytics.registerDeviceId() }
        }
    }

    /**
     * Any failure is reported as a non-fatal event instead of breaking startup. Channel names come
     * from the localized context.
     */
    private fun createNotificationChannels(context: Context) {
        val notificationChannelsProvider: NotificationChannelsProvider = GlobalContext.get().get()
        val exceptionsLogger: RemoteExceptionsLogger = GlobalContext.get().get()
        try {
            val notificationManager = NotificationManagerCompat.from(context)
            val channels = notificationChannelsProvider.getNotificationChannels().map { channel ->
                NotificationChannel(
                    channel.id,
                    LocalizedContextHolder.context.getString(channel.nameResId),
                    channel.importance
                )
            }
            notificationManager.createNotificationChannels(channels)
        } catch (e: Exception) {
            e.printStackTrace()
            exceptionsLogger.sendNonFatalEvent(WrappedException(e))
        }
    }
}
