package app.core

import android.app.Activity
import com.caltarex.purchases.core.data.CompletedPurchaseType
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the paywall's buttons start on the app's billing controller (kind 0): the purchase flow
 * of the selected plan, and the restore of owned purchases.
 */
object PaywallActions {
    /**
     * Buy button: launches the purchase flow; its result arrives as a purchases update
     * (onPurchasesUpdated -> SubscriptionPurchaseProcessor -> completed purchases).
     */
    @JvmStatic
    fun buy(activity: Activity, controller: BillingController, product: SubscriptionProduct): BillingResponse =
        (controller.billingClient as BillingConnection).launchBillingFlow(activity, product.productId, product.offerToken)

    /**
     * Restore: asks for the owned subscriptions and hands each to the completed-purchase flow, as
     * a new purchase would be. Returns how many were found (0: nothing to restore).
     */
    @JvmStatic
    suspend fun restore(controller: BillingController): Int {
        @Suppress("UNCHECKED_CAST")
        val purchases = controller.queryPurchases(CompletedPurchaseType.SUBSCRIPTION) as List<CompletedPurchase>
        @Suppress("UNCHECKED_CAST")
        val completed = controller.purchasesFlow as MutableSharedFlow<Any?>
        for (purchase in purchases) {
            completed.emit(purchase)
        }
        return purchases.size
    }
}
