/*
 * Wraps three unrelated setups in one coroutine scope, chosen by the constructor and recorded in
 * kind: a Play billing connection with purchase and product queries, a WebView page host, and a
 * snackbar container bound to a view. The shared fields hold different objects per kind, so each
 * method casts them to what its kind stored. The query methods first wait on the connection state
 * through collectState, then build parameters and run the work on the background dispatcher.
 * Billing calls share one pattern: check readiness and support, submit with a 30 second timeout,
 * and on any failure log a code and report the result to the callback.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.caltarex.component.snackbar.RichSnackbarView
import com.caltarex.purchases.core.data.CompletedPurchaseType
import com.android.billingclient.api.Purchase
import android.util.Log
import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds one of three setups, picked by the constructor used (see [kind]):
 * 0 - the Play billing connection, 1 - a web page host, 2 - a snackbar container.
 */
class BillingController : CoroutineScope {

    /**
     * Fields are reused per kind: analytics holds the analytics client, a CoroutineScope or the
     * FrameLayout; premiumPreferences holds the preferences, the first page callback or the
     * ContainerState; logger holds the Logger, the page listener or a Job.
     */
    val kind: Int
    val analytics: Any
    val premiumPreferences: Any
    val logger: Any
    /**
     * Holds the BillingConnection for kind 0, the second page callback for kind 1 and the
     * dispatcher plus Job context for kind 2; coroutineContext reads it as a context for kind 2.
     */
    val billingClient: Any
    /**
     * Kind 0 sets a state flow that starts DISCONNECTED; kind 1 sets the WebHostService; kind 2
     * leaves it null, and isSnackbarShown reads it as a SnackbarSpec.
     */
    var currentState: Any? = null
    var purchasesFlow: Any? = null
    /**
     * Only the kind 0 constructor sets this flow; purchasesFlow instead holds the WebView for kind
     * 1 and the shown RichSnackbarView for kind 2.
     */
    var purchaseUpdateFlow: Any? = null
    /** Kind 1: the WebView the page host loads into, for the caller to insert. */
    @JvmField var view: Any? = null

    /**
     * Starts the billing setup as soon as it is built, and the listener gets exactly one result on
     * each path that fails or is already settled.
     */
    constructor(context: Context) {
        kind = 0
        val analytics = AnalyticsClient.getInstance()
        val premiumPreferences = PremiumPreferences
        val logger = (ServiceLocator.current().container as DependencyContainer).rootScope
            .get(Logger::class, null) as Logger
        this.analytics = analytics
        this.premiumPreferences = premiumPreferences
        this.logger = logger
        val client = BillingConnection(PendingPurchases(9), context, this)
        billingClient = client
        currentState = MutableStateFlow(ConnectionState.DISCONNECTED)
        purchasesFlow = MutableSharedFlow<Any?>()
        purchaseUpdateFlow = MutableSharedFlow<Any?>()
        val listener = SetupCallback(this, 13)
        // A ready client skips binding and reports the already-connected response at once.
        if (client.isReady()) {
            Log.v("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.logSuccess(BillingEvents.success(6))
            listener.onSetupFinished(BillingResponses.alreadyConnected)
        } else {
            // The code stays 1 only when a service resolves but has no serviceInfo; each other
            // failure sets its own code before the shared report below.
            var code = 1
            // State 1 means a connect is in progress and 3 means closed, going by the log
            // messages; both report without binding again.
            if (client.state == 1) {
                Log.w("BillingClient", "Client is already in the process of connecting to billing service.")
                val result = BillingResponses.connecting
                client.logFailure(BillingEvents.failure(37, 6, result))
                listener.onSetupFinished(result)
            } else if (client.state == 3) {
                Log.w(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.",
                )
                val result = BillingResponses.disconnected
                client.logFailure(BillingEvents.failure(38, 6, result))
                listener.onSetupFinished(result)
            } else {
                // Marks the client as connecting before binding, so a second setup during the bind
                // takes the state 1 branch.
                client.state = 1
                Log.v("BillingClient", "Starting in-app billing setup.")
                client.connection = BillingServiceConnection(client, listener)
                // The Play Store package is set on the intent, and only a resolved service from
                // that package is bound.
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services: List<ResolveInfo>? = client.context.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            // bindService needs an explicit component, so the resolved service
                            // name is copied onto a new intent.
                            val explicitIntent = Intent(intent)
                            explicitIntent.component = component
                            explicitIntent.putExtra("playBillingLibraryVersion", client.libraryVersion)
                            // Flag 1 is Context.BIND_AUTO_CREATE.
                            if (client.context.bindService(explicitIntent, client.connection, 1)) {
                                Log.v("BillingClient", "Service was bonded successfully.")
                                // A successful bind returns here without calling the listener.
                                return
                            }
                            Log.w("BillingClient", "Connection to Billing service is blocked.")
                            code = 39
                        } else {
                            Log.w("BillingClient", "The device doesn't have valid Play Store.")
                            code = 40
                        }
                    }
                } else {
                    code = 41
                }
                // Each failed bind puts the state back to 0, so a later setup can try again.
                client.state = 0
                Log.v("BillingClient", "Billing service unavailable on device.")
                val result = BillingResponses.unavailable
                client.logFailure(BillingEvents.failure(code, 6, result))
                listener.onSetupFinished(result)
            }
        }
    }

    /**
     * Builds a WebView with JavaScript, DOM storage and database enabled, loads initialUrl, and
     * keeps the page callbacks and listener in the shared fields.
     */
    constructor(
        context: Context,
        initialUrl: String,
        pageCallback: PageCallback,
        pageListener: PageListener,
        secondPageCallback: PageCallback,
    ) {
        kind = 1
        val webHostService = (ServiceLocator.current().container as DependencyContainer).rootScope
            .get(WebHostService::class, null) as WebHostService
        // This scope becomes the kind 1 coroutineContext, so work launched from the page runs on
        // the background dispatcher.
        analytics = CoroutineScope(AppDispatchers.background)
        premiumPreferences = pageCallback
        logger = pageListener
        billingClient = secondPageCallback
        currentState = webHostService
        val view = WebView(context)
        val settings: WebSettings = view.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // Both clients receive this controller so page events can reach the stored callbacks.
        view.webViewClient = PageWebViewClient(this, view)
        view.webChromeClient = PageChromeClient(this)
        view.loadUrl(initialUrl)
        // The same WebView is kept in purchasesFlow and exposed through view.
        purchasesFlow = view
        this.view = view
    }

    /**
     * Creates a Job and joins it to the background dispatcher; that combined context is the kind 2
     * coroutineContext.
     */
    constructor(container: FrameLayout) {
        kind = 2
        val containerState = ContainerState(16)
        val dispatcher = AppDispatchers.background
        analytics = container
        premiumPreferences = containerState
        logger = ScopeBindings.newJob()
        billingClient = dispatcher.plus(logger as CoroutineContext)
        ScopeBindings.bindToView(container, SimpleCallback(16))
    }

    /**
     * Kind 0 only, since it casts billingClient to BillingConnection. It throws when the handle
     * wraps anything other than a Play Purchase.
     */
    fun acknowledgePurchase(
        completedPurchase: CompletedPurchase,
    ) {
        val handle = completedPurchase.handle
        val original = handle.original
        if (original !is Purchase) {
            throw IllegalStateException("Cannot cast $original to Purchase")
        }
        val purchase = original
        // optBoolean defaults to true, so the method also returns early when the JSON has no
        // acknowledged key.
        if (JSONObject(purchase.originalJson).optBoolean("acknowledged", true)) return

        val json: JSONObject = JSONObject(purchase.originalJson)
        // Reads token first and falls back to purchaseToken; if neither exists the value is empty
        // and the isEmpty branch below reports the invalid token.
        val purchaseToken = json.optString("token", json.optString("purchaseToken"))

        requireNotNull(purchaseToken) {
            "Purchase token must be set"
        }

        val params = Params(12)
        params.value = purchaseToken
        val callback = AcknowledgeCallback(8)
        val client = billingClient as BillingConnection
        // Every failure branch logs a code with the same second value 3 and reports through
        // AcknowledgeCallback; a submitted request reports nothing here.
        if (!client.isReady()) {
            val result = BillingResponses.disconnected
            client.logFailure(BillingEvents.failure(2, 3, result))
            AcknowledgeCallback.report(result)
        } else if (TextUtils.isEmpty(params.value)) {
            Log.w("BillingClient", "Please provide a valid purchase token.")
            val result = BillingResponses.invalidPurchaseToken
            client.logFailure(BillingEvents.failure(26, 3, result))
            AcknowledgeCallback.report(result)
        } else if (!client.acknowledgeSupported) {
            val result = BillingResponses.acknowledgeUnsupported
            client.logFailure(BillingEvents.failure(27, 3, result))
            AcknowledgeCallback.report(result)
        } else if (client.submit(
                BillingRequest(client, params, callback, 4),
                30000L,
                TimeoutAction(1, client, callback),
                client.handler(),
            ) == null
        ) {
            // submit returns null when the request was not accepted, and the client supplies the
            // matching result.
            val result = client.rejectedResult()
            client.logFailure(BillingEvents.failure(25, 3, result))
            AcknowledgeCallback.report(result)
        }
    }

    /** Suspends until the connection state passes the filter. */
    suspend fun collectState() {
        StateFilter(currentState as MutableStateFlow<*>, 7).first()
    }

    /**
     * Dismissing tolerates no snackbar, and the reference is cleared afterward so isSnackbarShown
     * returns false.
     */
    fun hideSnackbar(animate: Boolean) {
        val view = purchasesFlow as RichSnackbarView?
        view?.dismiss(animate)
        purchasesFlow = null
    }

    /**
     * Waits for the connection, queries purchases of the given type on the background dispatcher,
     * stores the joined ids in the preferences, and flags more than one result.
     */
    suspend fun updateActiveSubscriptions(productType: CompletedPurchaseType): List<CompletedPurchase> {
        collectState()
        // Maps the purchase type to the Play product type strings subs and inapp.
        val type = when (productType) {
            CompletedPurchaseType.SUBSCRIPTION -> "subs"
            CompletedPurchaseType.INAPP -> "inapp"
        }
        val builder = Params(22)
        builder.value = type
        val params = Params(builder, 0.toByte())
        val dispatcher = AppDispatchers.background
        val purchases = withContext(dispatcher, ActivePurchasesQuery(this, params, productType, null)) as List<CompletedPurchase>

        // The joined ids are saved even when the list is empty, which replaces earlier ids with an
        // empty string.
        val formattedOrderIds = purchases.joinToString(transform = SimpleCallback(8))
        (premiumPreferences as PremiumPreferences).activePurchaseIds = formattedOrderIds

        // With two purchases, for example, one error-level message listing both ids is logged and
        // one analytics event is sent.
        if (purchases.size > 1) {
            val message = "Multiple active subscriptions found: [$formattedOrderIds]."
            (logger as Logger).log(LogMessage(6, message, null))
            (analytics as AnalyticsClient).logEvent(Params(formattedOrderIds, 15, false), false)
        }
        return purchases
    }

    /**
     * Like updateActiveSubscriptions but returns the query result without storing or checking it.
     */
    suspend fun queryPurchases(productType: CompletedPurchaseType): Any? {
        collectState()
        val type = when (productType) {
            CompletedPurchaseType.SUBSCRIPTION -> "subs"
            CompletedPurchaseType.INAPP -> "inapp"
        }
        val builder = Params(20)
        builder.value = type
        val params = Params(builder)
        val dispatcher = AppDispatchers.background
        return withContext(dispatcher, PurchasesQuery(this, params, productType, null))
    }

    /**
     * The type must equal the exact class of the current spec, not a supertype, and the snackbar
     * view must still be displayed.
     */
    fun isSnackbarShown(type: KClass<*>): Boolean {
        val current = currentState as SnackbarSpec?
        var shown = false
        if (current != null && type == current::class) {
            val view = purchasesFlow as RichSnackbarView?
            if (view != null && view.isDisplayed) {
                shown = true
            }
        }
        return shown
    }

    /**
     * Each id becomes a subs product query; validation errors are thrown before the try block, so
     * they reach the caller instead of a failed ProductsResult.
     */
    suspend fun queryProductDetails(ids: List<String>): Serializable {
        collectState()
        val params = ProductDetailsQuery()
        val queryProductList = ids.map { id ->
            val spec = ProductSpec(13)
            spec.productId = id
            spec.productType = "subs"
            if (spec.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            ProductQuery(spec)
        }
        // An empty ids list fails here.
        if (queryProductList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String?>()
        for (product in queryProductList) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        // Play Pass subscriptions are left out of this check, so they may be mixed with one other
        // type.
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        params.products = queryProductList.toList()
        val query = ProductDetailsQuery()
        query.products = params.products
        // Any exception from the fetch or mapping is printed and returned as an empty
        // ProductsResult carrying the exception.
        return try {
            val details = fetchProductDetails(query) as Iterable<*>
            val products = ArrayList<SubscriptionProduct>()
            for (item in details) {
                val product = ProductDetailsMapper.toProduct(item as ProductInfo)
                // Items the mapper turns into null are dropped, so the result can be shorter than
                // ids.
                if (product != null) {
                    products.add(product)
                }
            }
            ProductsResult(products, null)
        } catch (e: Exception) {
            e.printStackTrace()
            ProductsResult(emptyList(), e)
        }
    }

    /**
     * Chooses the context by kind: the shared background dispatcher for 0, the scope made for the
     * page host for 1, and the dispatcher plus Job for 2.
     */
    override val coroutineContext: CoroutineContext
        get() = when (kind) {
            0 -> AppDispatchers.background
            1 -> (analytics as CoroutineScope).coroutineContext
            else -> billingClient as CoroutineContext
        }

    /**
     * Passes only the response code and the possibly null list into a coroutine launched in this
     * scope, so the caller returns at once.
     */
    fun onPurchasesUpdated(
        billingResult: BillingResponse,
        purchases: List<*>?,
    ) {
        val responseCode = billingResult.responseCode
        launch(block = PurchasesUpdateHandler(responseCode, purchases, this, null))
    }

    /**
     * Turns the callback-based product details request into a suspend call. The callback wraps the
     * continuation, so each failure branch resumes it by passing an empty list.
     */
    suspend fun fetchProductDetails(query: ProductDetailsQuery): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            val callback = ProductDetailsCallback(continuation, this@BillingController)
            val client = billingClient as BillingConnection
            if (!client.isReady()) {
                val result = BillingResponses.disconnected
                client.logFailure(BillingEvents.failure(2, 7, result))
                callback.onProductDetailsResponse(result, ArrayList<Any?>())
            } else if (!client.productDetailsSupported) {
                Log.w("BillingClient", "Querying product details is not supported.")
                val result = BillingResponses.productDetailsUnsupported
                client.logFailure(BillingEvents.failure(20, 7, result))
                callback.onProductDetailsResponse(result, ArrayList<Any?>())
            } else if (client.submit(
                    BillingRequest(client, query, callback, 0),
                    30000L,
                    TimeoutNotifier(client, callback, 27, false),
                    client.handler(),
                ) == null
            ) {
                // A rejected submit resumes the caller with the client's rejection result and an
                // empty list.
                val result = client.rejectedResult()
                client.logFailure(BillingEvents.failure(25, 7, result))
                callback.onProductDetailsResponse(result, ArrayList<Any?>())
            }
        }
}
