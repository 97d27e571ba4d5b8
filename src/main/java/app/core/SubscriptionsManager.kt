package app.core

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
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

    /** The one billing connection of the app, whose purchase flows the main activity collects. */
    val billingController by lazy { VpnEventsHolder.events.billingController }

    /**
     * The product ids whose details (prices) fetchPrices asks the billing connection for: the
     * bundle ids of the server's subscription bundles (v1/subscription_bundles).
     */
    @JvmField
    var productIds: List<String> = emptyList()

    @JvmField
    val subscriptionState = SubscriptionStateFlow()

    @JvmField
    val productDetails = MutableStateFlow<List<SubscriptionProduct>>(emptyList())

    @JvmField
    val purchaseFlow = MutableStateFlow<Any?>(null)

    /** The plans' product details once the billing connection gave any; null till then. */
    @JvmField
    val priceOffers = MutableStateFlow<Any?>(null)

    @JvmField
    val purchaseEvents = MutableSharedFlow<Any?>()

    /**
     * Asks the billing connection for the products' details, unless they are known and [force] is
     * false; a forced load reads the plan ids from the server again.
     */
    suspend fun loadPrices(force: Boolean) {
        if (force || productIds.isEmpty()) productIds = fetchBundleIds()
        if (productIds.isEmpty() || (!force && productDetails.value.isNotEmpty())) return
        val result = billingController.queryProductDetails(productIds) as ProductsResult
        productDetails.value = result.products
        if (result.products.isNotEmpty()) priceOffers.value = result.products
    }
}

/** The server's subscription bundles' ids, in the server's order; none when the server can't be read. */
private suspend fun fetchBundleIds(): List<String> = withContext(Dispatchers.IO) {
    val context = AppContext.requireContext()
    val locale = Locale.getDefault()
    val url = context.getString(com.caltarex.core.application.R.string.api_endpoint) +
        "v1/subscription_bundles?os=android&countryCode=${locale.country}&language=${locale.language}"
    try {
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return@withContext emptyList()
            val bundles = JSONObject(response.body!!.string()).getJSONArray("bundles")
            (0 until bundles.length()).map { bundles.getJSONObject(it).getString("bundle_id") }
        }
    } catch (e: Exception) {
        emptyList()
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
