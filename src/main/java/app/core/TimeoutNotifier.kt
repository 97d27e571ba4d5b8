package app.core

/** Runs when a product details request timed out: answers the callback with an empty list. */
class TimeoutNotifier(
    private val client: BillingConnection,
    private val callback: ProductDetailsCallback,
    private val reason: Int,
    private val flag: Boolean,
) : Runnable {
    override fun run() {
        val result = BillingResponses.timeout
        client.logFailure(BillingEvents.failure(reason, 7, result))
        callback.onProductDetailsResponse(result, ArrayList<Any?>())
    }
}
