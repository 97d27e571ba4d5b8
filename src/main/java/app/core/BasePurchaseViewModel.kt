package app.core

import com.caltarex.purchases.core.data.PremiumEntryPoint
import com.caltarex.purchases.core.data.PremiumTier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext

/**
 * What PurchaseCallback works on: the premium state a completed purchase sets (flags, tier), the
 * status check it runs again, the acknowledge and the postback. The app-wide one (VpnEvents.purchases)
 * has no entry point, so it sends no paywall events.
 */
open class BasePurchaseViewModel(
    @JvmField val entryPoint: PremiumEntryPoint?,
    @JvmField val premiumStatusRefresher: VpnEvents,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = AppDispatchers.background + SupervisorJob()

    @JvmField var selectedSku: String? = null

    @JvmField val premiumPreferences = PremiumPreferences

    @JvmField val premiumTierState = MutableStateFlow<PremiumTier?>(null)

    @JvmField val purchaseAnalytics = PurchaseEventLogger()

    /** Acknowledges the purchase through the app's billing connection. */
    @JvmField val purchaseListener: VpnEvents = premiumStatusRefresher

    /** The postback goes with the signed-in profile's id and token, when there is one. */
    @JvmField val purchaseReporter = PurchaseReporter(
        AppContext.requireContext(),
        { GlobalContext.get().get<UserProvider>().profileUser?.id },
        { GlobalContext.get().get<UserProvider>().profileUser?.token },
    )

    companion object {
        /** The premium check (PurchaseCallback arity 2): the subscription status check runs again. */
        @JvmStatic
        suspend fun checkPremiumStatus(viewModel: BasePurchaseViewModel, force: Boolean): Any? {
            viewModel.premiumStatusRefresher.checkStatus()
            return Unit
        }
    }
}
