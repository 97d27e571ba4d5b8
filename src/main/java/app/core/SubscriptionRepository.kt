package app.core

import com.caltarex.purchase.manager.data.SubscriptionType

/** Subscription facts the status check reads. */
object SubscriptionRepository {
    @JvmStatic
    fun subscriptionTypeOf(productId: String): SubscriptionType? = SubscriptionTypes.fromString(productId)
}
