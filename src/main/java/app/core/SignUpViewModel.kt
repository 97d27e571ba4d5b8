package app.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sign-up's first step: a valid email goes on to the create-password step through
 * [emailSubmitted]; an invalid one shows the validator's message in [state].
 */
class SignUpViewModel : ViewModel() {
    val state = MutableStateFlow(SignUpState())
    val emailSubmitted = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val toastMessage = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    suspend fun onEmailEntered(email: String) {
        val validation = EmailValidator.validate(email)
        if (validation is EmailValidationError) {
            state.value = state.value.copy(errorMessage = validation.messageRes)
            return
        }
        state.value = state.value.copy(errorMessage = null)
        emailSubmitted.emit(email.trim())
    }
}
