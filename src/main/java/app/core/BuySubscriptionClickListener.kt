package app.core

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.caltarex.vpn.subscription.BuySubscriptionFragment
import com.caltarex.vpn.subscription.RestoreSubscriptionBottomSheet
import kotlinx.coroutines.launch
import kotlin.time.toDuration

/**
 * The paywall's buttons, by kind: 0 retry (fetches the prices again), 1 restore (owned purchases
 * into the completed-purchase flow; signed out, first a sheet: restore or log in), 2 buy (the purchase flow of the selected plan, else the first
 * plan with details).
 */
class BuySubscriptionClickListener(private val fragment: BuySubscriptionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val manager = SubscriptionsManager
        when (kind) {
            0 -> manager.launch { manager.loadPrices(true) }
            1 -> {
                val restore = { fragment.viewLifecycleOwner.lifecycleScope.launch { PaywallActions.restore(manager.billingController) }; Unit }
                val viewModel = fragment.viewModel.value as PremiumAdvantagesViewModel
                if (viewModel.userProvider.profileUser != null) return restore()
                // Signed out: the sheet offers the restore or the profile (SwitchLambda 1 opens the sign-up).
                val sheet = RestoreSubscriptionBottomSheet()
                sheet.restorePurchaseCallback = restore
                sheet.loginCallback = SwitchLambda(1, viewModel, fragment.findNavController())
                sheet.show(fragment.childFragmentManager, RestoreSubscriptionBottomSheet::class.java.simpleName)
            }
            else -> {
                val product = (fragment.viewModel.value as PremiumAdvantagesViewModel).selectedPlan.value as? SubscriptionProduct
                    ?: manager.productDetails.value.firstOrNull() ?: return
                PaywallActions.buy(fragment.requireActivity(), manager.billingController, product)
            }
        }
    }
}

/** The buy button's throttle for Java callers (a Duration parameter is not callable from Java). */
fun throttledClickListener(interval: Int, unit: kotlin.time.DurationUnit, listener: View.OnClickListener): ThrottledClickListener =
    ThrottledClickListener(interval.toDuration(unit), listener)
