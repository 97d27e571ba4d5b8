package app.core

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.caltarex.vpn.subscription.BuySubscriptionFragment
import kotlinx.coroutines.launch
import kotlin.time.toDuration

/**
 * The paywall's buttons, by kind: 0 retry (fetches the prices again), 1 restore (owned purchases
 * into the completed-purchase flow), 2 buy (the purchase flow of the selected plan, else the first
 * plan with details).
 */
class BuySubscriptionClickListener(private val fragment: BuySubscriptionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val manager = SubscriptionsManager
        when (kind) {
            0 -> manager.launch { manager.loadPrices(true) }
            1 -> fragment.viewLifecycleOwner.lifecycleScope.launch { PaywallActions.restore(manager.billingController) }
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
