/*
 * Runs the sign-in provider against the activity; on success it launches ScopeLoginCoroutine in
 * the view model's scope with the returned login data, a failure emits the retry message, and a
 * cancellation does nothing.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.caltarex.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OAuthSignInCoroutine(
    private val viewModel: OAuthViewModel,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.signInProvider.signIn(activity)
        when (result) {
            is SignInSuccess -> viewModel.viewModelScope.launch(block = ScopeLoginCoroutine(viewModel, result.loginData))
            is SignInFailed -> viewModel.requestErrorMessage.emit(R.string.message_request_failed_with_retry)
            SignInCancelled -> Unit
        }
    }
}
