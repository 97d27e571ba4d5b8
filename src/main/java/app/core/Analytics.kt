package app.core

/**
 * The analytics client under the name the billing and VPN-service code use; hands everything on
 * to the one AnalyticsClient.
 */
class Analytics {
    /** The id the backend knows this install by (the client's device id). */
    val analyticsId: String?
        get() = AnalyticsClient.get().supportUserId

    /** Events that are not AnalyticsEvents carry no name, so they are not sent. */
    fun logEvent(event: Any, isInstant: Boolean) {
        if (event is AnalyticsEvent) AnalyticsClient.get().send(event, isInstant)
    }

    /** What uploads the queued events (the client itself). */
    val dispatcher: AnalyticsClient?
        get() = AnalyticsClient.get()

    companion object {
        @JvmStatic
        val instance: Analytics by lazy { Analytics() }
    }
}
