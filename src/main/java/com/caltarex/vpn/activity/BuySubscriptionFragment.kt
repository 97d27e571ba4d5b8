/*
 * Shows the subscription purchase screen and starts a Google Play purchase for the product the
 * user picks. onCreate injects the view model and logs where the user came from. observeViewModel
 * subscribes to four view-model streams, which fill the annual and monthly price buttons and
 * switch between content, progress and error layouts. A price-button click calls
 * launchBillingFlow, which stores a success callback on the view model for the later navigation,
 * checks the SKU list, builds a buy-intent Bundle and hands the returned PendingIntent to
 * ProxyBillingActivity. After the argument checks, each failure reports a result through the
 * billing client and returns instead of throwing.
 */
package com.caltarex.vpn.activity

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.caltarex.vpn.R
import com.caltarex.vpn.data.NavigationAction
import com.caltarex.vpn.util.loggers.VpnLoggerEvent
import com.caltarex.vpnsdk.AlohaVpn
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.f_2
import injection.SupportInjection
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import managers.ProductsManager
import org.json.JSONException
import org.json.JSONObject
import products.ConnectedProduct
import routing.navigateByDirections
import routing.navigateById
import screens.BaseVpnFragment
import screens.BuySubscriptionFragmentArgs
import screens.ShowAccountAction
import screens.ToggleVpnAction
import viewmodels.BuySubscriptionViewModel
import x2.d_2
import x2.e_2
import x2.i_2
import x2.n_2
import x2.q_2

/**
 * Implements ProductsManager.ActivityProvider so the purchase code can reach the hosting Activity,
 * which both starts ProxyBillingActivity and supplies the PROXY_PACKAGE intent extra.
 */
class BuySubscriptionFragment : BaseVpnFragment(), ProductsManager.ActivityProvider {

    /**
     * Set by SupportInjection.inject in onCreate, so nothing may read it before that call; a
     * lateinit read before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: BuySubscriptionViewModel
    /**
     * Supplies navigationAction and analyticsSource for logging, and toBundle() for forwarding the
     * same arguments after a purchase.
     */
    private val navArgs: BuySubscriptionFragmentArgs by navArgs()

    /**
     * The !! makes this throw NullPointerException if it is read before onCreateView has returned
     * a view or after the view is destroyed.
     */
    override val rootLayout: ViewGroup
        get() = view?.findViewById<ViewGroup>(R.id.rootLayout)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewModel read below, or the lateinit field is still unset.
        SupportInjection.inject(this)

        val viewModel = viewModel
        val navigationAction = navArgs.navigationAction
        val analyticsSource = navArgs.analyticsSource
        // Only TOGGLE_VPN and SHOW_ACCOUNT_SCREEN log an entry event here; every other action logs
        // nothing.
        when (navigationAction) {
            NavigationAction.TOGGLE_VPN ->
                viewModel.analytics.logEvent(VpnLoggerEvent.ConnectionScreenConnectButton)
            NavigationAction.SHOW_ACCOUNT_SCREEN ->
                viewModel.analytics.logEvent(VpnLoggerEvent.MainMenuAccountButton)
            else -> {
            }
        }

        // The source is logged only when the navigation argument is non-null.
        analyticsSource?.let {
            viewModel.analytics.logSource(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_buy_subscription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back arrow leaves the screen without a purchase by popping the back stack.
        view.findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { findNavController().popBackStack() }

        // All five feature labels lead to the same destination, and no argument says which label
        // was tapped.
        view.findViewById<AppCompatTextView>(R.id.unblockSitesTextView).setOnClickListener {
            findNavController().navigate(R.id.action_buySubscriptionFragment2_to_premiumFeatureInfoFragment)
        }

        view.findViewById<AppCompatTextView>(R.id.fastConnectionTextView).setOnClickListener {
            findNavController().navigate(R.id.action_buySubscriptionFragment2_to_premiumFeatureInfoFragment)
        }

        view.findViewById<AppCompatTextView>(R.id.encryptionTextView).setOnClickListener {
            findNavController().navigate(R.id.action_buySubscriptionFragment2_to_premiumFeatureInfoFragment)
        }

        view.findViewById<AppCompatTextView>(R.id.trafficTextView).setOnClickListener {
            findNavController().navigate(R.id.action_buySubscriptionFragment2_to_premiumFeatureInfoFragment)
        }

        view.findViewById<AppCompatTextView>(R.id.locationsFeatureTextView).setOnClickListener {
            findNavController().navigate(R.id.action_buySubscriptionFragment2_to_premiumFeatureInfoFragment)
        }

        // Retry repeats connectBillingClient, the same call observeViewModel makes once the server
        // list is observed.
        view.findViewById<AppCompatTextView>(R.id.retryButton)
            .setOnClickListener { viewModel.connectBillingClient() }
    }

    override fun observeViewModel() {
        // The four subscriptions are passed together to disposables.a, and each one delivers its
        // values on the scheduler returned by e7.a_2.a().
        disposables.a(
            viewModel.connectedProductsState.c()
                .d(e7.a_2.a())
                .e { connectedProducts ->
                    connectedProducts?.forEachIndexed { index, connectedProduct ->
                        val productId = connectedProduct.productId
                        // The product kind is chosen by substring, with "annual" tested first, so
                        // an id such as "annual_monthly" fills only the annual button, and an id
                        // containing neither word changes nothing.
                        when {
                            productId.contains("annual") -> {
                                // Each emission replaces the click listener, so a click always
                                // buys the product from the latest list; the listener logs the
                                // click before starting the purchase.
                                requireView().findViewById<FrameLayout>(R.id.annualIntervalButton)
                                    .setOnClickListener {
                                        viewModel.analytics.logButtonClickOnPurchaseScreen(
                                            ButtonIds.BUY_SUBSCRIPTION_ID,
                                            connectedProduct
                                        )
                                        launchBillingFlow(connectedProduct)
                                    }

                                // The annual button shows the full price per period and, below it,
                                // the per-month price.
                                requireView().findViewById<AppCompatTextView>(R.id.annualPriceTextView).text =
                                    connectedProduct.pricePerPeriod
                                requireView().findViewById<AppCompatTextView>(R.id.annualIntervalTextView).text =
                                    "${getString(R.string.once)} ${connectedProduct.billingPeriod}"
                                requireView().findViewById<AppCompatTextView>(R.id.annualPricePerMonthTextView).text =
                                    connectedProduct.pricePerMonth
                                // callOnClick runs the listener set just above, so the product at
                                // DEFAULT_INDEX logs a click and starts its purchase flow as soon
                                // as prices arrive. For example, with the list [monthly, annual],
                                // the monthly flow starts.
                                if (index == DEFAULT_INDEX) {
                                    requireView().findViewById<FrameLayout>(R.id.annualIntervalButton)
                                        .callOnClick()
                                }
                            }
                            productId.contains("monthly") -> {
                                requireView().findViewById<FrameLayout>(R.id.monthlyIntervalButton)
                                    .setOnClickListener {
                                        viewModel.analytics.logButtonClickOnPurchaseScreen(
                                            ButtonIds.BUY_SUBSCRIPTION_ID,
                                            connectedProduct
                                        )
                                        launchBillingFlow(connectedProduct)
                                    }
                                // The monthly button shows only pricePerMonth, formatted through
                                // the monthly_currency_price string.
                                requireView().findViewById<AppCompatTextView>(R.id.monthlyPriceTextView).text =
                                    getString(
                                        R.string.monthly_currency_price,
                                        connectedProduct.pricePerMonth
                                    )
                                requireView().findViewById<AppCompatTextView>(R.id.monthlyIntervalTextView).text =
                                    "${getString(R.string.once)} ${connectedProduct.billingPeriod}"
                                // Same automatic purchase as for annual, applied when the monthly
                                // product is first in the list.
                                if (index == DEFAULT_INDEX) {
                                    requireView().findViewById<FrameLayout>(R.id.monthlyIntervalButton)
                                        .callOnClick()
                                }
                            }
                        }
                    }
                },
            viewModel.serversState.c()
                .d(e7.a_2.a())
                .e { state ->
                    requireView().findViewById<View>(R.id.contentLayout).isVisible =
                        state !is DataState.Loading && state !is DataState.Failure
                    // Exactly one of the three layouts is visible: Loading shows the progress bar,
                    // Failure shows the error layout, and any other state shows the content.
                    requireView().findViewById<View>(R.id.pricesProgressBar).isVisible =
                        state is DataState.Loading
                    requireView().findViewById<View>(R.id.errorLayout).isVisible = state is DataState.Failure
                },
            viewModel.selectedServerState
                .d(e7.a_2.a())
                .e { model ->
                    requireView().findViewById<AppCompatTextView>(R.id.serverNameTextView).text =
                        "${getString(R.string._for)} ${model?.displayName}"
                },
            viewModel.errorState
                .d(e7.a_2.a())
                .e { error ->
                    val errorMessageId = error?.messageId
                    // A null error, or one with no messageId, leaves the last shown message in
                    // place.
                    if (errorMessageId != null) {
                        requireView().findViewById<AppCompatTextView>(R.id.errorMessageTextView)
                            .setText(errorMessageId)
                    }
                }
        )

        // The lambda passed with this fragment to getServersList().e calls connectBillingClient,
        // so prices are requested only after the server list is observed.
        AlohaVpn.getServersList().e(this) {
            viewModel.connectBillingClient()
        }
    }

    /**
     * Runs from a click on the main thread and can block it for up to 5000 ms while it waits for
     * the buy intent. The stored success callback runs later, through the view model.
     */
    private fun launchBillingFlow(connectedProduct: ConnectedProduct) {
        // Each launch overwrites the callback, so only the navigation of the most recent launch
        // applies. RETRIEVE_SUBSCRIPTION_STATUS forwards all of this screen's arguments, and other
        // actions outside the listed ones do nothing.
        viewModel.successfulPurchaseCallback = {
            when (navArgs.navigationAction) {
                NavigationAction.NONE -> findNavController().f()
                NavigationAction.SHOW_ACCOUNT_SCREEN -> {
                    findNavController().navigateByDirections(ShowAccountAction(navArgs.navigationAction))
                }
                NavigationAction.TOGGLE_VPN -> {
                    findNavController().navigateByDirections(ToggleVpnAction(navArgs.navigationAction))
                }
                NavigationAction.RETRIEVE_SUBSCRIPTION_STATUS -> {
                    findNavController().navigateById(
                        R.id.action_buySubscriptionFragment2_to_subscriptionCheckFragment,
                        navArgs.toBundle()
                    )
                }
                else -> {
                }
            }
        }

        val productsManager = viewModel.productsManager
        val billingClientWrapper = productsManager.billingClientWrapper
        val activity = provideActivity()
        val skuDetails = connectedProduct.skuDetails

        // Validates the SKU list before the purchase parameters are built
        val skuDetailsList = ArrayList<SkuDetails>()
        skuDetailsList.add(skuDetails)
        if (skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("SkuDetails must be provided.")
        }
        for (index in 0 until skuDetailsList.size) {
            // Any null entry throws before the purchase parameters are built.
            if (skuDetailsList[index] == null) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
        }
        // With more than one SKU, each must share the first one's b() value, which the check
        // treats as the type, and its c() value, which it treats as the package name. A SKU is
        // exempt when either side is "play_pass_subs". For example, "subs" with "inapp" throws
        // "SKUs should have the same type."
        if (skuDetailsList.size > 1) {
            val firstDetails = skuDetailsList[0]
            val firstType = firstDetails.b()
            for (index in 0 until skuDetailsList.size) {
                val otherDetails = skuDetailsList[index]
                if (!firstType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs") &&
                    !firstType.equals(otherDetails.b())
                ) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val firstPackageName = firstDetails.c()
            for (index in 0 until skuDetailsList.size) {
                val otherDetails = skuDetailsList[index]
                if (!firstType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs") &&
                    !firstPackageName.equals(otherDetails.c())
                ) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }

        // Every field except a and g is given its empty value here, so the Bundle entries that
        // depend on them are skipped further down.
        val flowParams = d_2()
        // a is true only when the first SKU's c() is non-empty, and that alone makes the
        // extra-params check below require the client's k flag.
        flowParams.a = !skuDetailsList[0].c().isEmpty()
        flowParams.b = null
        flowParams.e = null
        flowParams.c = null
        flowParams.d = null
        flowParams.f = 0
        flowParams.g = skuDetailsList
        flowParams.h = false

        // Launches the purchase flow through the billing client
        val billingClient = billingClientWrapper.client as BillingClientImpl
        // When a() is false the flow ends at once: n_2.l goes to the d.m listener, with null as
        // the second argument.
        if (!billingClient.a()) {
            val result = n_2.l
            (billingClient.d.m as q_2).a.a(result, null)
        } else {
            // Only the first SKU decides the item type used for every check and for the request.
            val skuDetailsCopy = ArrayList<Any?>()
            skuDetailsCopy.addAll(flowParams.g)
            val firstDetails = skuDetailsCopy[0] as SkuDetails
            val skuType = firstDetails.b()
            // A "subs" item needs the h flag; without it the flow logs a message, reports n_2.n
            // and stops.
            if (skuType.equals("subs") && !billingClient.h) {
                m4.a_2.b("BillingClient", "Current client doesn't support subscriptions.")
                val result = n_2.n
                (billingClient.d.m as q_2).a.a(result, null)
            } else {
                val skuToReplace = flowParams.c
                // A SKU to replace needs the i flag, or the flow reports n_2.o.
                if (skuToReplace != null && !billingClient.i) {
                    m4.a_2.b("BillingClient", "Current client doesn't support subscriptions update.")
                    val result = n_2.o
                    (billingClient.d.m as q_2).a.a(result, null)
                } else if (!(!flowParams.h && flowParams.b == null && flowParams.e == null &&
                        flowParams.f == 0 && !flowParams.a) && !billingClient.k
                ) {
                    // Any non-default field (h true, b or e set, f non-zero, or a true) needs the
                    // k flag, or the flow reports n_2.g.
                    m4.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.")
                    val result = n_2.g
                    (billingClient.d.m as q_2).a.a(result, null)
                } else if (skuDetailsCopy.size > 1 && !billingClient.p) {
                    // More than one item needs the p flag, or the flow reports n_2.p.
                    m4.a_2.b("BillingClient", "Current client doesn't support multi-item purchases.")
                    val result = n_2.p
                    (billingClient.d.m as q_2).a.a(result, null)
                } else {
                    // Builds the SKU text used only in log messages. Each item's toString goes
                    // with the text so far to androidx.activity.b_2.a, and ", " is appended after
                    // every item except the last.
                    var skuDescription = ""
                    for (index in 0 until skuDetailsCopy.size) {
                        val prefix = skuDescription
                        val item = skuDetailsCopy[index].toString()
                        skuDescription = androidx.activity.b_2.a(
                            StringBuilder(prefix.length + item.length),
                            prefix,
                            item
                        )
                        if (index < skuDetailsCopy.size - 1) {
                            skuDescription += ", "
                        }
                    }
                    m4.a_2.a("BillingClient", "Constructing buy intent for $skuDescription, item type: $skuType")
                    val future: Future<*>?
                    if (billingClient.k) {
                        val v9Supported = billingClient.l
                        val pendingPurchasesEnabled = billingClient.q
                        val libraryVersion = billingClient.b
                        val bundle = Bundle()
                        bundle.putString("playBillingLibraryVersion", libraryVersion)
                        val prorationMode = flowParams.f
                        // 0 is the default value here, so the prorationMode key is sent only for a
                        // real mode.
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode)
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b)
                        }
                        if (!TextUtils.isEmpty(flowParams.e)) {
                            bundle.putString("obfuscatedProfileId", flowParams.e)
                        }
                        if (flowParams.h) {
                            bundle.putBoolean("vr", true)
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(flowParams.c)))
                        }
                        if (!TextUtils.isEmpty(flowParams.d)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.d)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null)
                        }
                        // enablePendingPurchases is sent only when both the l and q flags are set.
                        if (v9Supported && pendingPurchasesEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true)
                        }
                        val skuDetailsTokens = ArrayList<String>()
                        val offerIdTokens = ArrayList<String>()
                        val offerIds = ArrayList<String>()
                        val offerTypes = ArrayList<Int>()
                        var hasOfferIdToken = false
                        var hasOfferId = false
                        var hasOfferType = false
                        // The offer lists get one entry per SKU, with "" or 0 when the value is
                        // absent, so they stay index-aligned with the SKUs. The has* flags decide
                        // whether each list is sent. For example, if only the second of two SKUs
                        // has offer_id "x", the list is ["", "x"].
                        for (index in 0 until skuDetailsCopy.size) {
                            val item = skuDetailsCopy[index] as SkuDetails
                            // Tokens are added only when non-empty, so this list can be shorter
                            // than the SKU list and does not line up with it by index.
                            if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(item.b.optString("skuDetailsToken"))
                            }
                            val originalJson = item.a
                            var offerIdToken = ""
                            // Malformed JSON in the item's a value leaves the token as "" instead
                            // of failing the purchase.
                            try {
                                offerIdToken = JSONObject(originalJson).optString("offer_id_token")
                            } catch (exception: JSONException) {
                            }
                            val offerId = item.b.optString("offer_id")
                            val offerType = item.b.optInt("offer_type")
                            offerIdTokens.add(offerIdToken)
                            hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                            offerIds.add(offerId)
                            hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                            offerTypes.add(offerType)
                            hasOfferType = hasOfferType or (offerType != 0)
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        // If any SKU has an offer_id_token but the n flag is false, the flow
                        // reports n_2.h and returns before any request is sent.
                        if (hasOfferIdToken) {
                            if (!billingClient.n) {
                                val result = n_2.h
                                (billingClient.d.m as q_2).a.a(result, null)
                                return
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        }
                        if (hasOfferId) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                        }
                        if (hasOfferType) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                        }
                        val hasPackageName: Boolean
                        // hasPackageName also helps choose the API version below.
                        if (!TextUtils.isEmpty(firstDetails.c())) {
                            bundle.putString("skuPackageName", firstDetails.c())
                            hasPackageName = true
                        } else {
                            hasPackageName = false
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null)
                        }
                        // The first SKU is passed to f_2 separately; SKUs from index 1 onward go
                        // into additionalSkus and additionalSkuTypes in the same order.
                        if (skuDetailsCopy.size > 1) {
                            val additionalSkus = ArrayList<String>(skuDetailsCopy.size - 1)
                            val additionalSkuTypes = ArrayList<String>(skuDetailsCopy.size - 1)
                            for (index in 1 until skuDetailsCopy.size) {
                                additionalSkus.add((skuDetailsCopy[index] as SkuDetails).a())
                                additionalSkuTypes.add((skuDetailsCopy[index] as SkuDetails).b())
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                        // The PROXY_PACKAGE extra comes from the hosting activity's intent. If the
                        // package is not installed, its version is recorded as "package not found"
                        // instead of failing.
                        if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                            val proxyPackage = activity.intent.getStringExtra("PROXY_PACKAGE")
                            bundle.putString("proxyPackage", proxyPackage)
                            try {
                                bundle.putString(
                                    "proxyPackageVersion",
                                    billingClient.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                )
                            } catch (exception: PackageManager.NameNotFoundException) {
                                bundle.putString("proxyPackageVersion", "package not found")
                            }
                        }
                        // Picks the billing API version for the buy intent request
                        val apiVersion = if (billingClient.o && hasPackageName) {
                            // The first condition that holds wins: o with a package name gives 15,
                            // otherwise l gives 9, otherwise h gives 7, else 6. For example, o set
                            // with no package name, l unset and h false gives 6.
                            15
                        } else if (billingClient.l) {
                            9
                        } else if (flowParams.h) {
                            7
                        } else {
                            6
                        }
                        // The request is handed to billingClient.e with 5000L and null, and the
                        // result is read through the returned Future below.
                        future = billingClient.e(
                            f_2(billingClient, apiVersion, firstDetails, skuType, flowParams, bundle),
                            5000L,
                            null
                        )
                    } else {
                        // Without the k flag, the i_2 constructor is picked by whether a SKU to
                        // replace is present.
                        future = if (skuToReplace != null) {
                            billingClient.e(i_2(billingClient, flowParams, firstDetails), 5000L, null)
                        } else {
                            billingClient.e(i_2(billingClient, firstDetails, skuType), 5000L, null)
                        }
                    }
                    try {
                        // Waits at most 5000 ms. The response code and debug message are read from
                        // the returned Bundle by m4.a_2.d and m4.a_2.e.
                        val buyIntentBundle = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                        val responseCode = m4.a_2.d(buyIntentBundle, "BillingClient")
                        val debugMessage = m4.a_2.e(buyIntentBundle, "BillingClient")
                        // A non-zero code is wrapped in an e_2 with its message and passed to
                        // billingClient.d, and no activity is started.
                        if (responseCode != 0) {
                            m4.a_2.b("BillingClient", "Unable to buy item, Error response code: $responseCode")
                            val result = e_2()
                            result.a = responseCode
                            result.b = debugMessage
                            billingClient.d(result)
                            return
                        }
                        // With code 0, the PendingIntent stored under BUY_INTENT is forwarded to
                        // ProxyBillingActivity, which the hosting activity starts.
                        val intent = Intent(activity, ProxyBillingActivity::class.java)
                        intent.putExtra(
                            "BUY_INTENT",
                            buyIntentBundle!!.getParcelable<Parcelable>("BUY_INTENT") as PendingIntent?
                        )
                        activity.startActivity(intent)
                    } catch (exception: Exception) {
                        // A timeout or cancellation reports n_2.m. Any other exception reports
                        // n_2.l, the same result as when a() is false.
                        if (exception is TimeoutException || exception is CancellationException) {
                            m4.a_2.b(
                                "BillingClient",
                                "Time out while launching billing flow: ; for sku: $skuDescription; try to reconnect"
                            )
                            val result = n_2.m
                            (billingClient.d.m as q_2).a.a(result, null)
                            return
                        }
                        m4.a_2.b(
                            "BillingClient",
                            "Exception while launching billing flow: ; for sku: $skuDescription; try to reconnect"
                        )
                        val result = n_2.l
                        (billingClient.d.m as q_2).a.a(result, null)
                        return
                    }
                    val okResult = n_2.k
                }
            }
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * be called only while it is.
     */
    override fun provideActivity(): Activity {
        return requireActivity()
    }

    companion object {
        /**
         * The position in the product list whose button is clicked automatically when prices
         * arrive.
         */
        const val DEFAULT_INDEX = 0
    }
}
