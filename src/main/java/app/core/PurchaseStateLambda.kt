/*
 * Handles a submit in PasswordRecoveryViewModel as a resumable suspend block that updates the view
 * model's state flows. It does nothing while the state is loading. An input that fails
 * EmailValidator sets the error message in the state and stops. Otherwise it clears the error,
 * awaits startPurchase, and stores its PasswordRecoveryResult in recoveryError. The label counter
 * lets the block resume after that call without running the checks again.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Validates [productId]; on an error shows its message in the state, otherwise
 * clears the error, starts the purchase and posts its result.
 */
class PurchaseStateLambda(
    val viewModel: PasswordRecoveryViewModel,
    val productId: String,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invoke(obj: Any?, continuation: Any?): Any? {
        return (create(obj, continuation as Continuation<*>) as PurchaseStateLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return PurchaseStateLambda(viewModel, productId, continuation)
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val viewModel = this.viewModel
        // On a resume this holds the value startPurchase produced, which the step 1 path casts
        // below.
        var outcome: Any? = obj.getOrNull()
        when (label) {
            0 -> {
                obj.getOrThrow()
                // Returning while loading drops a repeat submit instead of starting a second
                // purchase.
                if (viewModel.state.value.isLoading) {
                    return unit
                }
                val productId = this.productId
                val validation = EmailValidator.validate(productId)
                val isInvalid = validation is EmailValidationError
                val state = viewModel.state
                if (isInvalid) {
                    val value = state.value
                    val error = validation as EmailValidationError
                    state.value = value.copy(errorRes = error.messageRes)
                    return unit
                }
                state.value = state.value.copy(errorRes = null)
                // The step is advanced before the call, so a resume goes straight to storing the
                // result.
                label = 1
                outcome = PasswordRecoveryViewModel.startPurchase(viewModel, productId, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val result = outcome as PasswordRecoveryResult
        viewModel.recoveryError.value = result
        return unit
    }
}
