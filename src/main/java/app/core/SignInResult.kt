package app.core

import com.caltarex.profile.core.data.auth.OAuthLoginData

/** The answer of the Google sign-in: the provider's token and email, a failure, or a cancel. */
sealed interface SignInResult

class SignInSuccess(val loginData: OAuthLoginData) : SignInResult

object SignInFailed : SignInResult

object SignInCancelled : SignInResult
