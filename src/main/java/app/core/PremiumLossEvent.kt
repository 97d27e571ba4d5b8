package app.core

/** Sent when the user loses premium: why, and whether premium is still active. */
class PremiumLossEvent(private val reason: Any, private val isPremiumActive: Boolean) : AnalyticsEvent {
    override fun getEventName(): String = "premium_loss"

    override fun getParameters(): Map<String, Any> =
        mapOf("reason" to reason.toString(), "is_premium_active" to isPremiumActive)
}
