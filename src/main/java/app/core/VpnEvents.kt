package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext
import kotlin.coroutines.CoroutineContext

/**
 * The scope of the subscription events that the main activity collects: the billing connection's
 * purchase flows, the start time, the stats flow, and the subscription status check.
 */
class VpnEvents : CoroutineScope {
    @JvmField
    val dispatcher: CoroutineDispatcher = AppDispatchers.background

    /** Parent of the collectors; once cancelled, the next launch gets a new one. */
    @JvmField
    var eventsJob: Job = SupervisorJob()

    @JvmField
    val billingController = BillingController(AppContext.requireContext())

    /** The handling of the purchases the billing connection completes (no paywall entry point). */
    @JvmField
    val purchases = BasePurchaseViewModel(null, this)

    @JvmField
    val statsFlow = MutableStateFlow<Any?>(null)

    @JvmField
    val preferences = PremiumPreferences

    /** Free-trial lengths of the products, read by the subscription status check. */
    @JvmField
    val trialProvider: Lazy<TrialProvider> = lazy { TrialProvider() }

    /** Without Play billing the status check refreshes the profile from the server instead. */
    @JvmField
    val subscriptionSync: SubscriptionSync = SubscriptionSync { GlobalContext.get().get<ProfileManager>().fetchCurrentProfile() }

    @JvmField
    val networkStatus: NetworkInfoProvider = GlobalContext.get().get<NetworkMonitor>()

    /** Latest value seen from each collected flow, by callback kind. */
    @JvmField
    val latest = arrayOfNulls<Any>(4)

    /** Runs the subscription status check again (a purchase completed). */
    fun refresh() {
        launch { checkStatus() }
    }

    /** The subscription status check, with the billing connection up; the paywall's state follows. */
    suspend fun checkStatus() {
        SubscriptionStatusCoroutine(this, BillingReady(), null).invoke(this)
        SubscriptionsManager.subscriptionState.value = preferences.subscriptionStatus
    }

    /** A completed purchase is acknowledged to the billing service. */
    fun onPurchaseCompleted(purchase: CompletedPurchase) {
        billingController.acknowledgePurchase(purchase)
    }

    override val coroutineContext: CoroutineContext
        get() {
            if (!eventsJob.isActive) eventsJob = SupervisorJob()
            return dispatcher + eventsJob
        }
}
