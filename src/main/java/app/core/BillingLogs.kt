package app.core

/** Log events of the purchase history query. */
object BillingLogs {
    @JvmStatic
    fun failure(reason: Int, operation: Int, result: BillingResponse): Any = BillingEvents.failure(reason, operation, result)
}
