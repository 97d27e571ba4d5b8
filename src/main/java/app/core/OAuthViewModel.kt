package app.core

import android.util.Patterns
import androidx.lifecycle.ViewModel
import com.caltarex.profile.core.data.auth.OAuthLoginData
import com.caltarex.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The OAuth sign-in of the login screens (Google through [signInProvider]; the server's OAuth
 * login through [profileAuthHandler]) and of the OAuth email screen.
 *
 * Login screen (one event each): [loginSuccessHandler] signed in; [otherErrorHandler] the provider
 * gave no email (425: email screen with the data); [accountConflictHandler] the account asks for
 * its 2FA code (403: the code screens with the data); [cancelHandler] devices limit (451);
 * [emailErrorMessage] invalid email (400); [requestErrorMessage] any other failure, 409 among them
 * (string res), which [loginErrorReporter] also reports.
 *
 * Email screen: [loadingState] a toast message res; [errorMessage] an error dialog text;
 * [emailSent] true once signed in; [serverError] true on the devices limit; [exchangeFlow] the
 * form state.
 */
class OAuthViewModel : ViewModel() {
    val signInProvider = GoogleSignInProvider()
    internal val profileAuthHandler = ProfileAuthHandler()
    internal val sessionManager = ProfileRepository()
    internal val loginErrorReporter = LoginErrorReporter()

    @JvmField val loginSuccessHandler = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    @JvmField val otherErrorHandler = MutableSharedFlow<OAuthLoginData>(extraBufferCapacity = 1)
    @JvmField val accountConflictHandler = MutableSharedFlow<OAuthLoginData>(extraBufferCapacity = 1)
    @JvmField val cancelHandler = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    @JvmField val emailErrorMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)
    @JvmField val requestErrorMessage = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    @JvmField val loadingState = MutableStateFlow<Int?>(null)
    @JvmField val errorMessage = MutableStateFlow<String?>(null)
    @JvmField val emailSent = MutableStateFlow(false)
    @JvmField val serverError = MutableStateFlow(false)
    @JvmField val exchangeFlow = MutableStateFlow(OAuthEmailState(null, false))
}

/** The OAuth email form: the email field's error (string res) and whether a request runs. */
data class OAuthEmailState(val emailErrorStringRes: Int?, val isRequestInProgress: Boolean)

/** The email screen's continue: the OAuth login again, with the email the user typed. */
class ContinueEmailJob(
    private val viewModel: OAuthViewModel,
    private val email: String,
    private val oAuthLoginData: OAuthLoginData,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewModel.exchangeFlow.value = OAuthEmailState(R.string.profile_error_email_invalid, false)
            return
        }
        viewModel.exchangeFlow.value = OAuthEmailState(null, true)
        // 425 and 409 throw (ProfileAuthHandler.loginWithOAuth): the request failed.
        val result = try {
            viewModel.profileAuthHandler.loginWithOAuth(oAuthLoginData, email, null)
        } catch (e: IllegalStateException) {
            ProfileLoginResult.LoginFailure
        }
        viewModel.exchangeFlow.value = OAuthEmailState(null, false)
        when (result) {
            ProfileLoginResult.LoginSuccess -> viewModel.emailSent.value = true
            ProfileLoginResult.LoginRequiresVerification -> viewModel.serverError.value = true
            ProfileLoginResult.LoginBadRequest ->
                viewModel.exchangeFlow.value = OAuthEmailState(R.string.profile_error_email_invalid, false)
            else -> viewModel.loadingState.value = R.string.message_request_failed_with_retry
        }
    }
}
