/*
 * Holds the login screen state and runs a credential login through the profile manager. It marks
 * loading around the call, then emits either a failure message id or a success event.
 */
package app.core

import androidx.lifecycle.ViewModel
import com.caltarex.resources.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ProfileLoginViewModel : ViewModel() {

    private val repository = ProfileManager()
    val requestState = RequestStateHolder()
    @JvmField val stateFlow = MutableStateFlow(ProfileLoginUiState(RequestState(-1, RequestStatus.IDLE), null, false, false))
    @JvmField val errorChannel = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    @JvmField val successChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        AnalyticsFactory.create().track(ProfileReason.LoginScreenShown(), isInstant = false)
    }

    suspend fun login(email: String, password: String) {
        stateFlow.value = stateFlow.value.copy(isLoading = true)
        val response = repository.loginWithCredentials(email, password)
        stateFlow.value = stateFlow.value.copy(isLoading = false)
        // A null response, a missing user or any error counts as failure, and on this path the
        // error message in state stays untouched.
        if (response?.user == null || response.error != null) {
            errorChannel.tryEmit(R.string.message_request_failed_with_retry)
        } else {
            stateFlow.value = stateFlow.value.copy(errorMessage = null)
            successChannel.tryEmit(Unit)
        }
    }
}
