/*
 * Turns the billing client's callback-based purchase-history query into a suspending call and maps
 * its records to CompletedPurchaseRecord values. A deferred is attached to the callback. The query
 * is then started, or an error result is fed to the callback at once, and the function suspends on
 * the deferred. The original JSON of each returned record is parsed for product ids, token and
 * purchase time.
 */
package app.core

import com.caltarex.purchases.core.data.CompletedPurchaseState
import com.caltarex.purchases.core.data.CompletedPurchaseType

suspend fun queryPurchaseHistory(repository: BillingController, request: OutputPrefix, purchaseType: CompletedPurchaseType): List<CompletedPurchaseRecord> {
    val billingClient = repository.billingClient as PlayBillingClient
    val deferred = ViewInsetsHelper.createDeferred<Any?>()
    val callback = PurchaseHistoryCallback()
    // The deferred is attached before any path can call onResult, since the not-ready branch calls
    // it synchronously.
    callback.deferred = deferred
    val productType = request.productType

    // When the client isn't ready, the failure is logged and delivered through the same callback,
    // so the await below still resumes.
    if (!billingClient.isReady()) {
        val unavailable = BillingResults.notReady
        billingClient.logEvent(BillingLogs.failure(2, 11, unavailable))
        callback.onResult(unavailable, null)
    } else if (billingClient.executeAsync(
            PurchaseHistoryQuery(billingClient, productType, callback, 2),
            30000L,
            BillingTask(billingClient, callback, 26, false),
            billingClient.getHandler()
        ) == null
    ) {
        // When executeAsync returns null, a timeout result is logged and handed to the callback
        // instead.
        val timeoutError = billingClient.timeoutResult()
        billingClient.logEvent(BillingLogs.failure(25, 11, timeoutError))
        callback.onResult(timeoutError, null)
    }

    val queryResult = deferred.await()
    val records = (queryResult as HistoryQueryResult).records
    // Null records yield an empty list rather than an error.
    if (records == null) return emptyList()

    val size = CollectionSizes.sizeOrDefault(records, 10)
    val list = ArrayList<CompletedPurchaseRecord>(size)

    for (record in records) {
        val recordLambda = RecordLambda(record, 4)
        // Every record gets UNSPECIFIED_STATE; the JSON is not read for a state.
        val state = CompletedPurchaseState.UNSPECIFIED_STATE
        val productIds = ArrayList<String>()
        // The JSONObject constructor throws JSONException on malformed JSON, which ends the whole
        // call.
        val json = org.json.JSONObject(record.originalJson)

        // Ids come from the productIds array when present, otherwise from a single productId; only
        // the first id is kept below.
        if (json.has("productIds")) {
            val array = json.optJSONArray("productIds")
            if (array != null) {
                for (i in 0 until array.length()) {
                    productIds.add(array.optString(i))
                }
            }
        } else if (json.has("productId")) {
            productIds.add(json.optString("productId"))
        }

        val firstProductId = ListHelpers.first(productIds) as String
        // token falls back to purchaseToken when missing, and a missing purchaseTime reads as 0;
        // {"productIds":["a","b"],"purchaseToken":"t","purchaseTime":5} gives product a, token t,
        // time 5.
        val token = json.optString("token", json.optString("purchaseToken"))
        val purchaseTime = json.optLong("purchaseTime")

        list.add(
            CompletedPurchaseRecord(
                purchaseType,
                recordLambda,
                state,
                firstProductId,
                token,
                purchaseTime
            )
        )
    }

    return list
}
