package app.core

import com.amplitude.core.Amplitude

/** An analytics plugin as ServiceHub's timeline runs it. */
interface Plugin {
    fun setup(amplitude: Amplitude)

    fun getType(): PluginType

    /** Returns the event for the next plugin, or null to drop it. */
    fun execute(event: AnalyticsEvent): AnalyticsEvent?
}
