package app.core

/** The sign-up screen: the email error (a string resource) and the loading flag. */
data class SignUpState(
    val errorMessage: Int? = null,
    val isLoading: Boolean = false,
)
