package app.core

import android.app.Activity
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.vending.billing.BillingServiceStandIn
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The billing client's connection to the store's billing service (the library's client
 * internals). The service is the in-process stand-in, bound when the connection is made, so
 * [isReady] holds from the start. State: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
class BillingConnection(
    val pendingPurchases: PendingPurchases,
    val context: Context,
    val controller: BillingController,
) {
    @JvmField var state: Int = 0
    lateinit var connection: ServiceConnection
    val libraryVersion: String = "7.1.1"
    val acknowledgeSupported: Boolean = true
    val productDetailsSupported: Boolean = true

    /** The bound service. */
    val service: BillingServiceStandIn = BillingServiceStandIn.get()

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    init {
        if (service.isAvailable()) {
            state = 2
        }
    }

    fun isReady(): Boolean = state == 2

    fun logSuccess(event: Any) {
        Log.v("BillingClient", event.toString())
    }

    fun logFailure(event: Any) {
        Log.w("BillingClient", event.toString())
    }

    /**
     * Runs the request off the caller's thread; the timeout action runs on [handler] when the
     * request has not finished in time. Null when the request could not be queued.
     */
    fun submit(request: Callable<*>, timeoutMillis: Long, onTimeout: Runnable, handler: Handler): Future<*>? {
        return try {
            val future = executor.submit(request)
            handler.postDelayed({
                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    Log.w("BillingClient", "Async task is taking too long, cancel it!")
                    onTimeout.run()
                }
            }, (timeoutMillis * 0.95).toLong())
            future
        } catch (e: Exception) {
            Log.w("BillingClient", "Async task throws exception!", e)
            null
        }
    }

    fun handler(): Handler = mainHandler

    /**
     * Starts the purchase flow of a subscription plan. The service's answer comes back as a
     * purchases update on the controller, as the store's purchase screen would deliver it: the
     * stand-in answers USER_CANCELED (1) with no purchases unless a test armed a purchase.
     */
    fun launchBillingFlow(activity: Activity, productId: String, offerToken: String?): BillingResponse {
        if (!isReady()) {
            val result = BillingResponses.disconnected
            logFailure(BillingEvents.failure(2, 2, result))
            controller.onPurchasesUpdated(result, null)
            return result
        }
        val answer = service.launchPurchase(productId, "subs", offerToken)
        val purchases = answer.purchasesJson.map { Purchase(it, "") }
        controller.onPurchasesUpdated(BillingResponses.of(answer.responseCode), purchases)
        return BillingResponses.ok
    }

    /** The names the purchase history query uses for the members above. */
    fun getHandler(): Handler = mainHandler

    fun logEvent(event: Any) = logFailure(event)

    fun executeAsync(request: Callable<*>, timeoutMillis: Long, onTimeout: Runnable, handler: Handler): Future<*>? =
        submit(request, timeoutMillis, onTimeout, handler)

    fun timeoutResult(): BillingResponse = rejectedResult()

    /** The result reported when a request could not be queued or was cut off. */
    fun rejectedResult(): BillingResponse =
        if (state == 0 || state == 3) BillingResponses.disconnected else BillingResponses.error
}
