package app.core

/** FragmentActionCallback kind 3's target: logs the promo event and marks the subscriptions active. */
class PromoActionHandler(
    @JvmField val analyticsSink: VpnAnalyticsManager,
    @JvmField val subscriptionsManager: SubscriptionsManager,
) {
    interface SubscriptionsManager {
        fun setActive(active: Boolean)
    }
}
