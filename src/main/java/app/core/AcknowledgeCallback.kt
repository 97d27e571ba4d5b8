package app.core

import android.util.Log

/** Receives the acknowledge result; the app only logs it. */
class AcknowledgeCallback(private val kind: Int) {
    fun onAcknowledgePurchaseResponse(result: BillingResponse) {
        report(result)
    }

    companion object {
        @JvmStatic
        fun report(result: BillingResponse) {
            Log.v("BillingClient", "Acknowledge result: ${result.responseCode} ${result.debugMessage}")
        }
    }
}
