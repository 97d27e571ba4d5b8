package app.core

/** Log events of the billing client: a success or a failure of one operation. */
object BillingEvents {
    class Event(val success: Boolean, val reason: Int, val operation: Int, val result: BillingResponse?) {
        override fun toString(): String =
            if (success) "success(op=$operation)" else "failure(reason=$reason, op=$operation, code=${result?.responseCode})"
    }

    @JvmStatic
    fun success(operation: Int): Any = Event(true, 0, operation, null)

    @JvmStatic
    fun failure(reason: Int, operation: Int, result: BillingResponse): Any = Event(false, reason, operation, result)
}
