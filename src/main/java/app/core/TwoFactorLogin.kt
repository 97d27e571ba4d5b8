package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.core.data.auth.OAuthLoginData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds the 2FA login view model from the login to repeat (kind 0: authenticator code screen,
 * 1: backup code screen).
 */
class EnterCodeNavAction(
    private val email: String?,
    private val password: String?,
    private val oAuthLoginData: OAuthLoginData?,
    private val kind: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TwoFactorCodeViewModel(email, password, oAuthLoginData, kind == 1) as T
}

/** A 2FA login screen: the request state, the error under the code and the signed-in event. */
class TwoFactorCodeViewModel(
    val email: String?,
    val password: String?,
    val oAuthLoginData: OAuthLoginData?,
    val isBackupCode: Boolean,
) : ViewModel() {
    val inProgress = MutableStateFlow(false)
    /** String resource of the error; null clears it. */
    val errorFlow = MutableStateFlow<Int?>(null)
    val signedIn = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** Repeats the email or OAuth login with the code; 403 = the code is wrong. */
class SubmitTwoFactorCodeTask(
    private val viewModel: TwoFactorCodeViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorFlow.value = null
        viewModel.inProgress.value = true
        val handler = ProfileAuthHandler()
        val oAuthLoginData = viewModel.oAuthLoginData
        val result = if (oAuthLoginData != null) {
            handler.loginWithOAuth(oAuthLoginData, oAuthLoginData.email, code)
        } else {
            handler.login(viewModel.email.orEmpty(), viewModel.password.orEmpty(), code)
        }
        viewModel.inProgress.value = false
        when (result) {
            ProfileLoginResult.LoginSuccess -> viewModel.signedIn.emit(Unit)
            ProfileLoginResult.LoginForbidden -> viewModel.errorFlow.value = R.string.twofactor_error_wrong_code
            else -> viewModel.errorFlow.value = R.string.twofactor_error_request_failed
        }
    }
}
