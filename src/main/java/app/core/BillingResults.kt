package app.core

/** Results of the purchase history query that the client gives without the service. */
object BillingResults {
    @JvmField val notReady: BillingResponse = BillingResponses.disconnected
}
