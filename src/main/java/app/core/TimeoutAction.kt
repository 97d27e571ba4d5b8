package app.core

/** Runs when an acknowledge request timed out: reports the timeout result. */
class TimeoutAction(private val kind: Int, private val client: BillingConnection, private val callback: AcknowledgeCallback) : Runnable {
    override fun run() {
        val result = BillingResponses.timeout
        client.logFailure(BillingEvents.failure(24, 3, result))
        callback.onAcknowledgePurchaseResponse(result)
    }
}
