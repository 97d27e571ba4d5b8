/*
 * Checks login input before starting a login on the view model. It skips while a request is
 * loading, and it sets an error message when the password is blank.
 */
package app.core

import com.caltarex.resources.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoginValidationTask(
    private val viewModel: ProfileLoginViewModel,
    private val password: String,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.stateFlow
        // Prevents a second login from starting while one is in progress.
        if (state.value.isLoading) return
        if (password.isBlank()) {
            state.value = state.value.copy(
                errorMessage = R.string.profile_error_password_empty,
            )
            return
        }
        viewModel.login(email, password)
    }
}
