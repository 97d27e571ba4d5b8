package app.core

/** Maps product details to a plan; details without a subscription offer give null. */
object ProductDetailsMapper {
    @JvmStatic
    fun toProduct(info: ProductInfo): SubscriptionProduct? {
        val offer = info.offers.firstOrNull() ?: return null
        TrialProvider.trialDays[info.productId] = info.trialDays
        return SubscriptionProduct(
            info.productId,
            info.title,
            offer.formattedPrice,
            offer.priceMicros,
            offer.currency,
            offer.billingPeriod,
            offer.offerToken,
        )
    }
}
