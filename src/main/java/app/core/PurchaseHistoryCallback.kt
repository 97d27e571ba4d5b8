package app.core

import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.CompletableDeferred

/** Completes the waiting history query with the answer. */
class PurchaseHistoryCallback {
    lateinit var deferred: CompletableDeferred<Any?>

    fun onResult(result: BillingResponse, records: List<PurchaseHistoryRecord>?) {
        deferred.complete(HistoryQueryResult(result, records))
    }
}
