/*
 * Handles one purchases-updated callback inside a coroutine. The list is cast to Purchase without
 * checking its elements, then handed to a new SubscriptionPurchaseProcessor that emits through a
 * PurchaseController over this controller's flows.
 */
package app.core

import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Handles a purchases-updated result on the controller's scope. */
class PurchasesUpdateHandler(
    private val responseCode: Int,
    private val purchases: List<*>?,
    private val controller: BillingController,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        SubscriptionPurchaseProcessor(responseCode, purchases as List<Purchase>?, PurchaseController(controller)).process()
    }
}
