package app.core

/** A plugin that only consumes the event. */
interface DestinationPlugin : Plugin {
    fun process(event: AnalyticsEvent)
}
