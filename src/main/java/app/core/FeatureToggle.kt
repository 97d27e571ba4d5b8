package app.core

/** A feature switch that is off unless turned on. */
object FeatureToggle {
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
