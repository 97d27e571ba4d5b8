package app.core

/**
 * Runs once the network is available. Kind 1: checks the subscription status with the billing
 * connection of [VpnEvents].
 */
class NetworkAvailableCallback(private val events: VpnEvents, private val kind: Int) : () -> Unit {
    override fun invoke() {
        AppScope.launch(events, null, null, SubscriptionStatusCoroutine(events, BillingReady(), null) as Function2<Any?, Any?, Any?>, 3)
    }
}
