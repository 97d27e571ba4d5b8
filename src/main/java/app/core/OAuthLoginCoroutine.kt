package app.core

import com.caltarex.profile.core.data.auth.OAuthLoginData
import com.caltarex.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLoginCoroutine internal constructor(
    private val viewModel: LoginViewModel,
    private val oAuthLoginData: OAuthLoginData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reply type decides which single channel receives the outcome. Unrecognised results
        // fall through to the generic error branch.
        val result = viewModel.profileAuthHandler.loginWithProvider(oAuthLoginData.token, oAuthLoginData.serviceName.serviceName, "")
        if (result is LoginSuccess) {
            val provider = oAuthLoginData.serviceName.getAndroidProvider()
            // Saved before signalling success, so listeners of loginSuccessHandler already see the
            // stored session.
            viewModel.sessionManager.saveSession(result.profileData, provider, result.userUuid)
            viewModel.loginSuccessHandler.send(Unit)
        } else if (result is LoginAccountConflict) {
            viewModel.accountConflictHandler.send(oAuthLoginData)
        } else if (result is LoginCancelled) {
            viewModel.cancelHandler.send(Unit)
        } else if (result is LoginEmailInvalid) {
            viewModel.emailErrorMessage.send(appContext().getString(R.string.profile_error_email_invalid))
        } else if (result is LoginOtherError) {
            viewModel.otherErrorHandler.send(oAuthLoginData)
        } else {
            val errorReporter = viewModel.loginErrorReporter
            // Runs in a new scope on the IO dispatcher, so reporting is not cancelled together
            // with this coroutine.
            CoroutineScope(errorReporter.dispatcherProvider.io).launch(block = LoginErrorReportCoroutine(errorReporter))
            viewModel.requestErrorMessage.send(R.string.message_request_failed_with_retry)
        }
    }
}
