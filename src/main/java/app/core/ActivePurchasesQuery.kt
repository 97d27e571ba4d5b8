/*
 * A suspending lambda that lists the owned purchases of one type. If the billing connection is not
 * ready, it logs a disconnected failure and returns an empty list. Otherwise it asks the service
 * for purchases of params.value, using "subs" when that is null, and converts each record into a
 * CompletedPurchase of the given type.
 */
package app.core

import com.android.billingclient.api.Purchase
import com.caltarex.purchases.core.data.CompletedPurchaseType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks the billing service for the owned purchases of the type (params.value); also used for restore. */
class ActivePurchasesQuery(
    private val controller: BillingController,
    private val params: Params,
    private val type: CompletedPurchaseType,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val client = controller.billingClient as BillingConnection
        if (!client.isReady()) {
            client.logFailure(BillingEvents.failure(2, 9, BillingResponses.disconnected))
            return emptyList<CompletedPurchase>()
        }
        return client.service.getPurchases(params.value ?: "subs")
            .map { Purchase(it, "").toCompletedPurchase(type) }
    }
}
