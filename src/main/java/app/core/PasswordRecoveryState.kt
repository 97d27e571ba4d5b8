package app.core

/** The password-recovery screen: the email error to show (a string resource) and the request flag. */
data class PasswordRecoveryState(
    val errorRes: Int? = null,
    val isLoading: Boolean = false,
)
