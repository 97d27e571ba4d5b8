package app.core

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext

/**
 * Password recovery: [state] (error and loading, collected as [recoverySent]) and the last
 * answer in [recoveryError]. The submit job is PurchaseStateLambda.
 */
class PasswordRecoveryViewModel(
    private val profileApi: ProfileApi = GlobalContext.get().get(),
) : ViewModel() {
    val state = MutableStateFlow(PasswordRecoveryState())
    @JvmField val recoverySent: StateFlow<PasswordRecoveryState> = state
    @JvmField val recoveryError = MutableStateFlow<PasswordRecoveryResult?>(null)

    /** Asks the server to send a reset link; a failure, a null answer or one with an error counts as failure. */
    suspend fun requestRecovery(email: String): PasswordRecoveryResult {
        state.value = state.value.copy(isLoading = true)
        val response = runCatching { profileApi.fetchProfile(email) }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
        val sent = response != null && response.error == null
        state.value = state.value.copy(isLoading = false)
        return PasswordRecoveryResult(email, sent)
    }

    companion object {
        /** The submit job's call, in the shape a state machine makes it. */
        @JvmStatic
        fun startPurchase(viewModel: PasswordRecoveryViewModel, email: String, continuation: Continuation<*>): Any? {
            @Suppress("UNCHECKED_CAST")
            return suspend { viewModel.requestRecovery(email) }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<PasswordRecoveryResult>)
        }
    }
}
