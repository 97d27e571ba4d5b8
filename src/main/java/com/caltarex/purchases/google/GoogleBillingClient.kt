/*
 * Wraps a Play billing connection object (sp) so that callers can use suspend functions and flows.
 * The constructor starts the service binding at once, and each outcome goes to a
 * ConnectionStateListener built on this client. Each public query first suspends in awaitConnected
 * until connectionState reads CONNECTED, then builds its request parameters. The work itself runs
 * through task objects or a callback tied to a continuation. Purchase updates arrive through the
 * override f and are handed to a coroutine on Dispatchers.IO.
 */
package com.caltarex.purchases.google

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.BillingProduct
import unnamed.CompletedPurchase
import unnamed.ConnectionState
import unnamed.ConnectionStateListener
import unnamed.ProductDetailsCallback
import unnamed.ProductDetailsMapper
import unnamed.PurchaseHistoryQueryTask
import unnamed.PurchaseType
import unnamed.PurchasesQueryTask
import unnamed.PurchasesUpdateTask
import unnamed.ap3
import unnamed.bp3
import unnamed.cp3
import unnamed.em5
import unnamed.ig3
import unnamed.ll5
import unnamed.ml5
import unnamed.n8
import unnamed.oi0
import unnamed.rp
import unnamed.sp
import unnamed.ul5
import unnamed.x3
import unnamed.xp
import unnamed.yn2
import unnamed.z5
import unnamed.zn2
import kotlin.coroutines.CoroutineContext

class GoogleBillingClient(
    applicationContext: Context
) : rp,
    CoroutineScope {

    /**
     * The context is only Dispatchers.IO with no Job, so coroutines launched by f have no parent
     * that could cancel them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    val billingConnection = sp(applicationContext, this)
    /**
     * Starts as DISCONNECTED; awaitConnected and every query wait on this flow reaching CONNECTED.
     */
    val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)

    /**
     * With the default MutableSharedFlow settings there is no replay, so a value emitted while no
     * one is collecting is not kept.
     */
    val purchaseResults = MutableSharedFlow<CompletedPurchase>()
    val billingResults = MutableSharedFlow<ml5>()

    init {
        val clientConnectionListener = ConnectionStateListener(this)
        // Connects to the Play billing service, reporting the outcome to the listener
        run startConnection@{
            // When a() already returns true, no new binding is made; the listener gets ml5.i right
            // away.
            if (billingConnection.a()) {
                zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.")
                val logEvent = zzff.zzv()
                logEvent.zzj(6)
                billingConnection.f.r(logEvent.zzc() as zzff)
                clientConnectionListener.a(ml5.i)
            } else if (billingConnection.a == 1) {
                zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.")
                val result = ml5.d
                billingConnection.f.q(oi0.M0(37, 6, result))
                clientConnectionListener.a(result)
            } else if (billingConnection.a == 3) {
                zzb.zzj(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                val result = ml5.j
                billingConnection.f.q(oi0.M0(38, 6, result))
                clientConnectionListener.a(result)
            } else {
                // Setting a to 1 before binding is what makes the branch above catch an
                // overlapping start.
                billingConnection.a = 1
                val broadcastManager = billingConnection.d
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                val receiver = broadcastManager.b as ul5
                val context = broadcastManager.a as Context
                // The receiver's c flag guards registration, so the broadcast receiver is
                // registered at most once for this connection.
                if (!receiver.c) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // 2 = Context.RECEIVER_EXPORTED
                        context.registerReceiver(receiver.d.b as ul5, filter, 2)
                    } else {
                        context.registerReceiver(receiver.d.b as ul5, filter)
                    }
                    receiver.c = true
                }
                zzb.zzi("BillingClient", "Starting in-app billing setup.")
                // This object is passed to bindService as the ServiceConnection, so after a
                // successful bind the outcome reaches the listener through it rather than through
                // this block.
                billingConnection.h = ll5(billingConnection, clientConnectionListener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services: List<ResolveInfo>? = billingConnection.e.packageManager.queryIntentServices(intent, 0)
                // Traced outcomes: no matching service gives 41, a first service from another
                // package or with no name gives 40, a refused bind gives 39, and a null
                // serviceInfo leaves the code at 1.
                var errorCode = 1
                if (services != null && !services.isEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", billingConnection.b)
                            // The flag 1 is Context.BIND_AUTO_CREATE.
                            if (billingConnection.e.bindService(bindIntent, billingConnection.h, 1)) {
                                zzb.zzi("BillingClient", "Service was bonded successfully.")
                                // A successful bind leaves a at 1 and skips the failure reporting
                                // below.
                                return@startConnection
                            }
                            zzb.zzj("BillingClient", "Connection to Billing service is blocked.")
                            errorCode = 39
                        } else {
                            zzb.zzj("BillingClient", "The device doesn't have valid Play Store.")
                            errorCode = 40
                        }
                    }
                } else {
                    errorCode = 41
                }
                // Resetting a to 0 lets a later start try binding again.
                billingConnection.a = 0
                zzb.zzi("BillingClient", "Billing service unavailable on device.")
                val result = ml5.c
                billingConnection.f.q(oi0.M0(errorCode, 6, result))
                clientConnectionListener.a(result)
            }
        }
    }

    fun acknowledgePurchase(completedPurchase: CompletedPurchase) {
        val safeCompletedPurchase = completedPurchase.purchase.original as? Purchase
            ?: error("Cannot cast ${completedPurchase.purchase.original} to Purchase")
        // The purchase JSON is read with a default of true, so a purchase with no "acknowledged"
        // field is treated as already acknowledged and nothing is sent.
        if (safeCompletedPurchase.c.optBoolean("acknowledged", true)) {
            return
        }

        // The "token" field is preferred, and "purchaseToken" is the fallback.
        val purchaseToken = safeCompletedPurchase.c.optString("token", safeCompletedPurchase.c.optString("purchaseToken"))
        requireNotNull(purchaseToken) {
            "Purchase token must be set"
        }

        val acknowledgeParams = x3(1).apply {
            b = purchaseToken
        }
        val acknowledgeListener = n8(9)
        // The checks run in order: connection, non-empty token, the l flag, then scheduling with a
        // 30 second timeout. Each failure is only recorded through f.q, always with 3 as the
        // middle argument, and the caller gets no result back.
        if (!billingConnection.a()) {
            billingConnection.f.q(oi0.M0(2, 3, ml5.j))
        } else if (TextUtils.isEmpty(acknowledgeParams.b)) {
            zzb.zzj("BillingClient", "Please provide a valid purchase token.")
            billingConnection.f.q(oi0.M0(26, 3, ml5.g))
        } else if (!billingConnection.l) {
            billingConnection.f.q(oi0.M0(27, 3, ml5.b))
        } else if (billingConnection.f(
                em5(billingConnection, acknowledgeParams, acknowledgeListener, 3),
                30000L,
                z5(8, billingConnection, acknowledgeListener),
                billingConnection.b()
            ) == null
        ) {
            val errorResponse = billingConnection.d()
            billingConnection.f.q(oi0.M0(25, 3, errorResponse))
        }
    }

    suspend fun awaitConnected() {
        // Suspends until the state flow emits CONNECTED. It returns at once if the current value
        // already is CONNECTED, since a StateFlow hands its current value to each new collector.
        connectionState.filter { it == ConnectionState.CONNECTED }.first()
    }

    suspend fun queryPurchases(type: PurchaseType): List<CompletedPurchase> {
        awaitConnected()
        // Maps the library's purchase type to the product type string that Play uses, "subs" or
        // "inapp".
        val productType: String = (when (type) {
            PurchaseType.SUBSCRIPTION -> "subs"
            PurchaseType.IN_APP -> "inapp"
        })
        val paramsBuilder = x3(4)
        paramsBuilder.b = productType
        val params = x3(paramsBuilder, 0)
        // The task object is the suspend block given to withContext, so its result becomes the
        // return value.
        return withContext(Dispatchers.IO, PurchasesQueryTask(this@GoogleBillingClient, params, type, null))
    }

    suspend fun queryPurchaseHistory(type: PurchaseType): List<CompletedPurchase> {
        awaitConnected()
        val productType = when (type) {
            PurchaseType.SUBSCRIPTION -> "subs"
            PurchaseType.IN_APP -> "inapp"
        }
        val paramsBuilder = x3(2).apply {
            b = productType
        }
        val params = x3(paramsBuilder)
        return withContext(Dispatchers.IO, PurchaseHistoryQueryTask(this@GoogleBillingClient, params, type, null))
    }

    suspend fun queryProductDetails(productIds: List<String>): List<BillingProduct> {
        awaitConnected()
        val paramsBuilder = zn2(null as yn2?)
        val products = productIds.map { productId ->
            val productBuilder = ap3().apply {
                a = productId
                b = "subs"
            }
            if (productId == null) throw IllegalArgumentException("Product id must be provided.")
            bp3(productBuilder)
        }
        // Validation errors are thrown here, before the try below, so they reach the caller
        // instead of being turned into an empty list.
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in products) {
            // "play_pass_subs" is left out of the set, so it never counts against the single-type
            // rule.
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // The product list is copied into an immutable list from the Play library before the
        // request is built.
        paramsBuilder.b = zzu.zzj(products)
        val params = cp3(paramsBuilder)
        return try {
            // Any exception from fetching or mapping is printed and becomes an empty list.
            // Products that the mapper turns into null are dropped.
            fetchProductDetails(params).mapNotNull { ProductDetailsMapper.toBillingProduct(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Purchase update callback: only the response code and the list, which may be null, go on to
     * PurchasesUpdateTask, which runs in this client's IO scope.
     */
    override fun f(billingResult: xp, purchases: List<Purchase>?) {
        val responseCode = billingResult.a
        launch(block = PurchasesUpdateTask(responseCode, purchases, this, null))
    }

    suspend fun fetchProductDetails(params: cp3): List<ig3> {
        // Every early failure path passes its ml5 result and an empty list to the callback built
        // around this continuation, just as the scheduled operation does. All paths record through
        // f.q with 7 as the middle argument.
        return suspendCancellableCoroutine { continuation ->
            val callback = ProductDetailsCallback(continuation, this)
            if (!billingConnection.a()) {
                billingConnection.f.q(oi0.M0(2, 7, ml5.j))
                callback.c(ml5.j, arrayListOf())
            } else if (!billingConnection.p) {
                zzb.zzj("BillingClient", "Querying product details is not supported.")
                billingConnection.f.q(oi0.M0(20, 7, ml5.p))
                callback.c(ml5.p, arrayListOf())
            } else {
                val operation = em5(billingConnection, params, callback, 2)

                // Schedules the query with a 30 second timeout. The z5 object is built with the
                // same callback, so a timeout also goes back through it.
                val future = billingConnection.f(
                    operation,
                    30000L,
                    z5(6, billingConnection, callback),
                    billingConnection.b()
                )
                // A null return means the operation was not scheduled, so the error from d() is
                // passed on immediately.
                if (future == null) {
                    val errorResponse = billingConnection.d()
                    billingConnection.f.q(oi0.M0(25, 7, errorResponse))
                    callback.c(errorResponse, arrayListOf())
                }
            }

        }
    }
}
