package app.core

import androidx.lifecycle.ViewModel
import org.koin.core.context.GlobalContext

/**
 * View model of the settings hub: whether the user has premium (banner) and the subscription state
 * (premium row).
 */
class SettingsViewModel : ViewModel() {
    @JvmField
    val premiumInfoProvider: PremiumInfoProvider = GlobalContext.get().get()

    @JvmField
    val subscription: Any = SubscriptionState()
}
