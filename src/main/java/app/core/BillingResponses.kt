package app.core

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/** The fixed results the billing client reports without asking the service. */
object BillingResponses {
    private fun result(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    @JvmField val ok: BillingResult = result(BillingResponseCode.OK, "")
    @JvmField val alreadyConnected: BillingResult = result(BillingResponseCode.OK, "")
    @JvmField val connecting: BillingResult =
        result(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.")
    @JvmField val disconnected: BillingResult = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.")
    @JvmField val unavailable: BillingResult =
        result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.")
    @JvmField val invalidPurchaseToken: BillingResult =
        result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.")
    @JvmField val acknowledgeUnsupported: BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Acknowledge is not supported.")
    @JvmField val productDetailsUnsupported: BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Querying product details is not supported.")
    @JvmField val timeout: BillingResult = result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.")
    @JvmField val error: BillingResult = result(BillingResponseCode.ERROR, "An internal error occurred.")

    @JvmStatic
    fun of(code: Int): BillingResult = result(code, "")
}
