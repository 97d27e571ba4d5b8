package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The paywall's billing state: the plans' product details (their prices) from the billing
 * connection, the purchases and their events, and the subscription status.
 */
object SubscriptionsManager : CoroutineScope {
    override val coroutineContext: CoroutineContext = AppDispatchers.background + SupervisorJob()

    val billingController by lazy { BillingController(AppContext.requireContext()) }

    /** The product ids whose details (prices) fetchPrices asks the billing connection for. */
    @JvmField
    var productIds: List<String> = emptyList()

    @JvmField
    val subscriptionState = SubscriptionStateFlow()

    @JvmField
    val productDetails = MutableStateFlow<List<SubscriptionProduct>>(emptyList())

    @JvmField
    val purchaseFlow = MutableStateFlow<Any?>(null)

    @JvmField
    val priceOffers = MutableStateFlow<Any?>(null)

    @JvmField
    val purchaseEvents = MutableSharedFlow<Any?>()

    /** Asks the billing connection for the products' details, unless they are known and [force] is false. */
    suspend fun loadPrices(force: Boolean) {
        if (productIds.isEmpty() || (!force && productDetails.value.isNotEmpty())) return
        val result = billingController.queryProductDetails(productIds) as ProductsResult
        productDetails.value = result.products
    }
}

/** SubscriptionsManager.loadPrices as the coroutine body the view model launches. */
class `SubscriptionsManager$fetchPrices$1`(
    private val manager: SubscriptionsManager,
    private val force: Boolean,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.loadPrices(force)
    }
}
