package app.core

/** A subscription plan with its price, as the paywall shows it. */
class SubscriptionProduct(
    val productId: String,
    val title: String,
    val formattedPrice: String,
    val priceMicros: Long,
    val currency: String,
    val billingPeriod: String,
    val offerToken: String?,
)
