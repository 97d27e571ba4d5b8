package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** The subscription status (as the status check records it: "none", "trial", "annual", "monthly" …). */
class SubscriptionStateFlow : MutableStateFlow<Any?> by MutableStateFlow(PremiumPreferences.subscriptionStatus)
