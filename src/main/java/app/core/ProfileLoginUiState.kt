package app.core

/**
 * The create-password (email sign-up) screen's state: the request, the error message (a string
 * resource), the loading flag and whether the sign-up went through.
 */
data class ProfileLoginUiState(
    val requestState: RequestState,
    val errorMessage: Int?,
    val isLoading: Boolean,
    val isSignedUp: Boolean,
)
