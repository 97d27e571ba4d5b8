package app.core

import androidx.lifecycle.ViewModel
import com.caltarex.profile.auth.presentation.fragment.LoginFragmentDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The login screen: the field errors and progress in [uiState]; [errorChannel] a failed request's
 * message (string res), [successChannel] signed in, [eventChannel] the devices-limit message.
 * [isTokenExpired] comes from the screen's arguments (LoginViewModelFactory).
 */
class LoginViewModel(@JvmField val isTokenExpired: Boolean) : ViewModel() {
    private val authHandler = ProfileAuthHandler()

    @JvmField val signUpEnabled = true
    @JvmField var isButtonClicked = false
    @JvmField val facebookLoginEnabled = true
    @JvmField val mutableUiState = MutableStateFlow(LoginUiState(null, null, false))
    @JvmField val uiState: StateFlow<LoginUiState> = mutableUiState
    @JvmField val errorChannel = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    @JvmField val successChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    @JvmField val eventChannel = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    /** The screen's directions, named as the decompiled click handler reads them. */
    @JvmField val navigator: Any = LoginFragmentDirections.Companion
    /** EmailValidator is static; the click handler only reads this reference. */
    @JvmField val emailValidator: Any = EmailValidator::class.java

    val isLoggedIn: Boolean
        get() = ProfileUserProvider.INSTANCE.getProfileUser() != null

    val canSignUp: Boolean
        get() = signUpEnabled

    suspend fun login(email: String, password: String): ProfileLoginResult {
        mutableUiState.value = LoginUiState.copy(mutableUiState.value, null, null, true, 3)
        val result = authHandler.login(email.trim(), password, null, CoreHelpers.getDeviceInfo().device)
        mutableUiState.value = LoginUiState.copy(mutableUiState.value, null, null, false, 3)
        when (result) {
            ProfileLoginResult.LoginSuccess -> successChannel.emit(Unit)
            ProfileLoginResult.LoginForbidden -> Unit
            ProfileLoginResult.LoginBadRequest -> mutableUiState.value = LoginUiState.copy(
                mutableUiState.value, null,
                StringFormatter.getString(com.caltarex.resources.R.string.account_wrong_credentials, "getString(...)"),
                false, 5,
            )
            ProfileLoginResult.LoginRequiresVerification ->
                eventChannel.emit(com.caltarex.resources.R.string.dialog_profile_error_devices_limit_description)
            else -> errorChannel.emit(com.caltarex.resources.R.string.message_request_failed_with_retry)
        }
        return result
    }
}
