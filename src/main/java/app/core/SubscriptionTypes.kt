package app.core

import com.caltarex.purchase.manager.data.SubscriptionType

/** Tells the plan period from a product id. */
object SubscriptionTypes {
    @JvmStatic
    fun fromString(productId: String): SubscriptionType? = when {
        productId.contains("annual") || productId.contains("year") -> SubscriptionType.ANNUAL
        productId.contains("month") -> SubscriptionType.MONTHLY
        else -> null
    }
}
