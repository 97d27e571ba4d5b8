/*
 * Runs synchronously when called and wraps each raw history entry in a PurchaseHistoryRecord with
 * an empty signature. It then logs success and passes the list to the callback, which completes
 * its deferred.
 */
package app.core

import com.android.billingclient.api.PurchaseHistoryRecord
import java.util.concurrent.Callable

/** Asks the billing service for the purchase history of a product type. */
class PurchaseHistoryQuery(
    private val client: PlayBillingClient,
    private val productType: String,
    private val callback: PurchaseHistoryCallback,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        val records = client.service.getPurchaseHistory(productType).map { PurchaseHistoryRecord(it, "") }
        client.logSuccess(BillingEvents.success(11))
        callback.onResult(BillingResponses.ok, records)
        return null
    }
}
