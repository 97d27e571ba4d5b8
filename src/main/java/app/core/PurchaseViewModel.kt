package app.core

import com.caltarex.purchases.core.data.PremiumEntryPoint

/** The purchase handling of a paywall opened from an entry point: it also logs the purchase events and reports to the partner. */
class PurchaseViewModel(entryPoint: PremiumEntryPoint, events: VpnEvents) : BasePurchaseViewModel(entryPoint, events) {
    @JvmField val partnerAttribution = PartnerAttributionTracker()

    @JvmField val purchaseEventLogger = PurchaseEventLogger()

    companion object {
        @JvmStatic
        fun productForSku(sku: String): PurchaseProduct = PurchaseProduct(SubscriptionRepository.subscriptionTypeOf(sku))
    }
}
