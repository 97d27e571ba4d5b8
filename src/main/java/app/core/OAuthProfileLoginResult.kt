/*
 * A closed set of OAuth login outcomes: one success carrying the user and whether the account is
 * new, and six stateless error objects compared by identity.
 */
package app.core

import com.caltarex.profile.core.data.entity.ProfileUser

/**
 * Outcome of ProfileAuthHandler.loginWithProvider.
 */
sealed class OAuthProfileLoginResult {
    data class OAuthLoginSuccess(val user: ProfileUser, val isNewUser: Boolean) : OAuthProfileLoginResult()
    object ErrorTooEarly : OAuthProfileLoginResult()
    object ErrorBadRequest : OAuthProfileLoginResult()
    object ErrorConflict : OAuthProfileLoginResult()
    object ErrorRequiresVerification : OAuthProfileLoginResult()
    object ErrorForbidden : OAuthProfileLoginResult()
    object ErrorUnknown : OAuthProfileLoginResult()
}
