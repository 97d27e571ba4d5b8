/*
 * Routes a billing result by kind. Kind 0 with purchases emits each one as a subscription
 * completion, kind 1 is ignored, and anything else, even kind 0 with null purchases, emits an
 * update signal.
 */
package app.core

import com.caltarex.purchases.core.data.CompletedPurchaseType
import com.android.billingclient.api.Purchase

class SubscriptionPurchaseProcessor(
    private val kind: Int,
    private val purchases: List<Purchase>?,
    private val controller: PurchaseController
) {
    suspend fun process() {
        when {
            kind == 0 && purchases != null -> {
                for (purchase in purchases) {
                    controller.completedPurchases.emit(purchase.toCompletedPurchase(CompletedPurchaseType.SUBSCRIPTION))
                }
            }
            kind == 1 -> { }
            else -> {
                controller.updateSignals.emit(Unit)
            }
        }
    }
}
