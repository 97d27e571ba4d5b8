/*
 * Coroutine bodies of three 2FA steps: creating the authenticator key, confirming the first code,
 * and regenerating the backup code. Each raises its view model's busy flag around one server call
 * and lowers it after. It then either emits the answer or sets a string resource that the screen
 * shows as an error. On success, the first two also navigate to the next screen with that screen's
 * args bundle.
 */
package app.core

import androidx.navigation.NavController
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.auth.twofactor.presentation.enable.EnterConfirmationCodeFragment
import com.caltarex.profile.core.data.entity.Create2FASecretKeyResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/** 2FA enable, step 1: exchanges the password for a new key, then opens the apps screen. */
class SubmitPasswordTask(
    private val viewModel: EnterPasswordViewModel,
    private val controller: NavController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing the old error first means a retry never shows the previous message beside the
        // spinner.
        viewModel.errorFlow.value = null
        viewModel.loadingFlow.value = true
        val response = GlobalContext.get().get<ProfileManager>().create2FASecretKey(viewModel.password.value)
        // Loading drops before the branch, so it ends on every returned answer, success or not.
        viewModel.loadingFlow.value = false
        val key = response?.secretKey
        when {
            // A null or blank key falls to the error checks; a null response has no error code, so
            // it ends on the generic failure.
            !key.isNullOrBlank() -> {
                viewModel.successFlow.emit(key)
                controller.navigate(R.id.action_enterPasswordFragment_to_authenticatorAppsFragment, AuthenticatorAppsFragmentArgs(key).toBundle())
            }
            response?.error?.code == Create2FASecretKeyResponse.ERROR_CODE_INVALID_PASSWORD ->
                viewModel.errorFlow.value = R.string.twofactor_error_wrong_password
            else -> viewModel.errorFlow.value = R.string.twofactor_error_request_failed
        }
    }
}

/** 2FA enable, step 4: sends the 6-digit code; the answer's backup code opens the save screen. */
class ConfirmCodeTask(
    private val viewModel: ConfirmationCodeViewModel,
    @Suppress("UNUSED_PARAMETER") fragment: EnterConfirmationCodeFragment,
    private val controller: NavController,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorFlow.value = null
        viewModel.codeState.value = true
        val result = ProfileAuthHandler().enable2FAWithAuthenticatorCode(code)
        viewModel.codeState.value = false
        // The raw result is emitted before branching, so observers get it whether or not it
        // carries a backup code.
        viewModel.confirmationFlow.emit(result)
        when (result) {
            is VerifiedBackupCode -> {
                (viewModel as? EnterConfirmationCodeViewModel)?.backupFlow?.emit(result.backupCode)
                controller.navigate(R.id.action_enterConfirmationCodeFragment_to_saveBackupCodeFragment, SaveBackupCodeFragmentArgs(result.backupCode).toBundle())
            }
            // Forbidden means the code was wrong, so the error shows under the code field.
            BackupCodeForbidden -> viewModel.errorFlow.value = R.string.twofactor_error_wrong_code
            else -> viewModel.errorFlow.value = R.string.twofactor_error_request_failed
        }
    }
}

/** Regenerates the backup code; a missing code (2FA off, request failed) shows an error. */
class RegenerateCodesTask(
    private val viewModel: RegenerateBackupCodeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // backupStateFlow replays one value, so a screen that starts collecting late still sees
        // the latest busy state.
        viewModel.backupStateFlow.emit(true)
        val result = ProfileAuthHandler().regenerateBackupCodes()
        viewModel.backupStateFlow.emit(false)
        when (result) {
            is BackupCodeResult.RegeneratedBackupCode -> viewModel.newCodeFlow.emit(result.backupCode)
            BackupCodeResult.BackupCodeUnavailable -> viewModel.error.emit(R.string.twofactor_error_request_failed)
        }
    }
}
