package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.core.data.auth.OAuthLoginData
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.caltarex.profile.auth.twofactor.presentation.login.BackupCodeOptionAvailabilityState
import com.caltarex.profile.auth.twofactor.presentation.login.BackupCodeOptionAvailable
import com.caltarex.profile.auth.twofactor.presentation.login.CodeAuthenticationByBackupCodeCompleted
import com.caltarex.profile.auth.twofactor.presentation.login.CodeAuthenticationByBackupCodeError
import com.caltarex.profile.auth.twofactor.presentation.login.CodeAuthenticationByBackupCodeProgress
import com.caltarex.profile.auth.twofactor.presentation.login.CodeAuthenticationByCodeCompleted
import com.caltarex.profile.auth.twofactor.presentation.login.CodeAuthenticationByCodeError
import com.caltarex.profile.auth.twofactor.presentation.login.CodeAuthenticationByCodeProgress
import com.caltarex.profile.auth.twofactor.presentation.login.CodeAuthenticationStarted
import com.caltarex.profile.auth.twofactor.presentation.login.CodeAuthenticationState
import com.caltarex.profile.auth.twofactor.presentation.login.CodeInputErrorState
import com.caltarex.profile.auth.twofactor.presentation.login.CodeInputState
import com.caltarex.profile.auth.twofactor.presentation.login.CodeInputSuccessState
import com.caltarex.profile.auth.twofactor.presentation.login.Method
import com.caltarex.profile.auth.twofactor.presentation.login.SendingVerificationCodeIdle
import com.caltarex.profile.auth.twofactor.presentation.login.SendingVerificationCodeState
import com.caltarex.profile.auth.twofactor.presentation.login.TwoFactorSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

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

/**
 * A 2FA login screen (authenticator code, or backup code when isBackupCode): the login request's
 * state, the error under the code, and the states of the email and backup-code ways.
 */
class TwoFactorCodeViewModel(
    val email: String?,
    val password: String?,
    val oAuthLoginData: OAuthLoginData?,
    val isBackupCode: Boolean,
) : ViewModel() {
    val authenticationState = MutableStateFlow<CodeAuthenticationState>(CodeAuthenticationStarted)
    val codeInputState = MutableStateFlow<CodeInputState>(CodeInputSuccessState)
    /** This version sends no codes by email: the authenticator app makes them, so this stays idle. */
    val twoStepSendingVerificationCodeConfirmationState = MutableStateFlow<SendingVerificationCodeState>(SendingVerificationCodeIdle)
    val sendingVerificationCodeState: StateFlow<SendingVerificationCodeState> get() = twoStepSendingVerificationCodeConfirmationState
    val backupCodeOptionAvailabilityState = MutableStateFlow<BackupCodeOptionAvailabilityState>(BackupCodeOptionAvailable)
    val verificationCodeFlow = MutableSharedFlow<Unit>()
    /** A backup code signed in (it works once). */
    val backupCodeUsedEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The screen's own way sends the code; the other way opens its screen (the backup code screen
     * from the authenticator's, and back).
     */
    fun requestAuthentication(method: Method, code: String, fragment: Fragment) {
        when {
            method == Method.BACKUP_CODE && !isBackupCode -> fragment.findNavController()
                .navigate(R.id.action_enterAuthenticatorCodeFragment_to_enterBackupCodeFragment, fragment.requireArguments())
            method == Method.VERIFICATION_CODE && isBackupCode -> fragment.findNavController().popBackStack()
            else -> viewModelScope.launch { SubmitTwoFactorCodeTask(this@TwoFactorCodeViewModel, code, fragment, null).invoke(this) }
        }
    }

    fun clearErrorNotification() {
        codeInputState.value = CodeInputSuccessState
    }

    fun notifyBackupCodeUsed() {
        Log.i("TwoFactorCodeViewModel", "a backup code was used")
    }

    /** No code to send: the state stays idle. */
    fun startTwoStepWithVerificationCode() {
        twoStepSendingVerificationCodeConfirmationState.value = SendingVerificationCodeIdle
    }
}

/**
 * Repeats the email or OAuth login with the code; 403 = the code is wrong (shown under the code),
 * another failure shows a banner; a sign-in ends the code screens.
 */
class SubmitTwoFactorCodeTask(
    private val viewModel: TwoFactorCodeViewModel,
    private val code: String,
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val backup = viewModel.isBackupCode
        viewModel.codeInputState.value = CodeInputSuccessState
        viewModel.authenticationState.value = if (backup) CodeAuthenticationByBackupCodeProgress else CodeAuthenticationByCodeProgress
        val handler = ProfileAuthHandler()
        val oAuthLoginData = viewModel.oAuthLoginData
        val result = if (oAuthLoginData != null) {
            handler.loginWithOAuth(oAuthLoginData, oAuthLoginData.email, code)
        } else {
            handler.login(viewModel.email.orEmpty(), viewModel.password.orEmpty(), code)
        }
        when (result) {
            ProfileLoginResult.LoginSuccess -> {
                viewModel.authenticationState.value = if (backup) CodeAuthenticationByBackupCodeCompleted else CodeAuthenticationByCodeCompleted
                if (backup) viewModel.backupCodeUsedEvent.emit(Unit)
                TwoFactorSignIn.finish(fragment)
            }
            ProfileLoginResult.LoginForbidden -> {
                viewModel.codeInputState.value = CodeInputErrorState(R.string.twofactor_error_wrong_code)
                viewModel.authenticationState.value = if (backup) CodeAuthenticationByBackupCodeError(null) else CodeAuthenticationByCodeError(null)
            }
            else -> viewModel.authenticationState.value = if (backup) {
                CodeAuthenticationByBackupCodeError(R.string.twofactor_error_request_failed)
            } else {
                CodeAuthenticationByCodeError(R.string.twofactor_error_request_failed)
            }
        }
    }
}
