package app.core

import com.caltarex.resources.R

private class LoginValidationTask(
    private val viewModel: ProfileLoginViewModel,
    private val password: String,
    private val email: String,
) {
    suspend fun create() {
        val state = viewModel.stateFlow
        // Ignores the request while a login is already in progress.
        if (state.value.isLoading) return
        // A whitespace-only password counts as empty; the email is not checked here.
        if (password.isBlank()) {
            state.value = state.value.copy(
                errorMessage = R.string.profile_error_password_empty,
            )
            return
        }
        viewModel.login(email, password)
    }
}
