package app.core

/**
 * Outcome of an email or OAuth login (ProfileAuthHandler).
 */
sealed class ProfileLoginResult {
    object LoginSuccess : ProfileLoginResult()
    object LoginBadRequest : ProfileLoginResult()
    object LoginRequiresVerification : ProfileLoginResult()
    object LoginForbidden : ProfileLoginResult()
    object LoginFailure : ProfileLoginResult()
}
