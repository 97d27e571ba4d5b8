package app.core

/**
 * The VPN screen's event logger (merged class; the screen's view model passes kind 7): its events
 * go to the app's analytics client.
 */
class VpnLogger(val kind: Int) {
    val analytics: AnalyticsClient
        get() = AnalyticsClient.get()
}
