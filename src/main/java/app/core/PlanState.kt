package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A mutable state of the paywall (the selected price, period or plan), null until set. Read as a
 * user's plan, it has a subscription only when a completed purchase set the premium flag.
 */
class PlanState(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun hasSubscription(): Boolean = PremiumPreferences.isPremiumUser()
}
