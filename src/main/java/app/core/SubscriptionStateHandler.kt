package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A new subscription state (PurchaseCallback's default arity): the premium check runs again. */
class SubscriptionStateHandler(
    private val viewModel: BasePurchaseViewModel,
    private val state: SubscriptionState,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BasePurchaseViewModel.checkPremiumStatus(viewModel, false)
    }
}
