package app.core

/** Runs when a purchase history query timed out: answers with the timeout result. */
class BillingTask(
    private val client: PlayBillingClient,
    private val callback: PurchaseHistoryCallback,
    private val reason: Int,
    private val flag: Boolean,
) : Runnable {
    override fun run() {
        val result = BillingResponses.timeout
        client.logFailure(BillingEvents.failure(reason, 11, result))
        callback.onResult(result, null)
    }
}
