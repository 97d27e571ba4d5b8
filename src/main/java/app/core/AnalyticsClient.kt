package app.core

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import kotlinx.coroutines.CoroutineScope

/**
 * The app's analytics client, on the Amplitude Android SDK. Events are uploaded in batches to
 * the backend's collector (the `api_endpoint` setting + "amplitude/batch"), and only while the
 * UX-improvement switch (PrivacyPreferences, the one the privacy settings screen writes) is on.
 */
class AnalyticsClient {
    val supportUserId: String?
        get() = amplitude.store.deviceId

    fun send(event: AnalyticsEvent, isInstant: Boolean) {
        if (!PrivacyPreferences.INSTANCE.isUxImprovementProgramEnabled()) return
        amplitude.track(event.eventName, event.parameters)
        if (isInstant) amplitude.flush()
    }

    fun track(event: AnalyticsEvent, isInstant: Boolean) = send(event, isInstant)

    fun logEvent(event: AnalyticsEvent, isInstant: Boolean) = send(event, isInstant)

    /** The scope the SDK runs its work in. */
    val coroutineScope: CoroutineScope
        get() = amplitude.amplitudeScope

    /** The SDK makes and stores the device id while it builds; this waits until it has. */
    suspend fun registerDeviceId() {
        amplitude.isBuilt.await()
    }

    /** Uploads the events still queued. */
    fun flush() {
        amplitude.flush()
    }

    /** Events that are not AnalyticsEvents carry no name, so they are not sent. */
    fun log(event: Any, isInstant: Boolean) {
        if (event is AnalyticsEvent) send(event, isInstant)
    }

    companion object : AnalyticsClientCompanion() {
        /** Stand-in key: the local collector takes any key. */
        const val API_KEY = "local"

        private val client: AnalyticsClient by lazy { AnalyticsClient() }

        /** One Amplitude instance, whichever AnalyticsClient sends; the Application sets it up. */
        val amplitude: Amplitude by lazy {
            val context = AppContext.requireContext()
            val configuration = Configuration(API_KEY, context.applicationContext)
            configuration.serverUrl = context.getString(com.caltarex.core.application.R.string.api_endpoint) + "amplitude/batch"
            configuration.useBatch = true
            Amplitude(configuration).also { it.add(AmplitudeEnrichmentPlugin()) }
        }

        @JvmStatic
        fun getInstance(): AnalyticsClient = client

        fun get(): AnalyticsClient = client

        @JvmStatic
        fun getUserId(): String? = client.supportUserId
    }
}
