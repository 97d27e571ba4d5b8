/*
 * Logs in with the token and service name from OAuthLoginData and routes the typed result to a
 * matching view-model emitter. Success saves the session with the provider's login method and the
 * new-user flag, then signals completion. Forbidden, verification-required, bad-request and
 * too-early results each go to their own handler. Every other result falls through to the last
 * branch.
 */
package app.core

import com.caltarex.profile.core.data.auth.OAuthLoginData
import com.caltarex.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLoginCoroutine internal constructor(
    private val viewModel: OAuthViewModel,
    private val oAuthLoginData: OAuthLoginData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.profileAuthHandler.loginWithProvider(oAuthLoginData.token, oAuthLoginData.serviceName.serviceName, "")
        if (result is OAuthProfileLoginResult.OAuthLoginSuccess) {
            val provider = oAuthLoginData.serviceName.toLoginMethod()
            viewModel.sessionManager.saveSession(result.user, provider, result.isNewUser)
            viewModel.loginSuccessHandler.emit(Unit)
        } else if (result is OAuthProfileLoginResult.ErrorForbidden) {
            viewModel.accountConflictHandler.emit(oAuthLoginData)
        } else if (result is OAuthProfileLoginResult.ErrorRequiresVerification) {
            viewModel.cancelHandler.emit(Unit)
        } else if (result is OAuthProfileLoginResult.ErrorBadRequest) {
            viewModel.emailErrorMessage.emit(ApplicationContextHolder.context.getString(R.string.profile_error_email_invalid))
        } else if (result is OAuthProfileLoginResult.ErrorTooEarly) {
            viewModel.otherErrorHandler.emit(oAuthLoginData)
        } else {
            // The report is launched in a new scope on the reporter's io dispatcher, so it is not
            // cancelled with the caller, and the retry message is emitted without waiting for it.
            val errorReporter = viewModel.loginErrorReporter
            CoroutineScope(errorReporter.dispatcherProvider.io).launch(block = LoginErrorReportCoroutine(errorReporter))
            viewModel.requestErrorMessage.emit(R.string.message_request_failed_with_retry)
        }
    }
}
