package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * The paywall view model's purchase events (kind 3): after each one the subscription state is
 * read again from the stored status.
 */
class PremiumEventCollector(private val viewModel: PremiumAdvantagesViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.subscriptionsManager.subscriptionState.value = PremiumPreferences.subscriptionStatus
    }
}
