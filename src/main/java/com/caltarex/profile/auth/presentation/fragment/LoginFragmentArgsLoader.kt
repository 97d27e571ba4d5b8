/*
 * Applies a LoginFragment's navigation arguments to that fragment when run as a suspending block.
 * It may show the recovery-link dialog, copies the successful-login action onto the fragment, and
 * sets banner and sign-up visibility from the view model's flags.
 */
package com.caltarex.profile.auth.presentation.fragment

import androidx.core.view.isVisible
import app.core.showPasswordRecoveryLinkSentDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoginFragmentArgsLoader(
    private val fragment: LoginFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val args = LoginFragmentArgs.fromBundle(fragment.requireArguments())
        if (args.showPasswordRecoveryLinkSentDialog) {
            // A null email skips only the dialog; the login action and banners below are still set.
            args.passwordRecoveryEmail?.let { passwordRecoveryEmail ->
                fragment.showPasswordRecoveryLinkSentDialog(passwordRecoveryEmail, true)
            }
        }

        fragment.successfulLoginAction = args.successfulLoginAction

        // The banner and its separator show only when the token expired and the user is logged
        // out. Sign-up is hidden whenever the token expired. Example: expired and logged out shows
        // the banner and hides sign-up.
        val isTokenExpired = fragment.viewModel.isTokenExpired
        fragment.binding.tokenExpiredBanner.root.isVisible = isTokenExpired && !fragment.viewModel.isLoggedIn
        fragment.binding.tokenExpiredBannerSeparator.isVisible =
            isTokenExpired && !fragment.viewModel.isLoggedIn
        fragment.binding.signUpButton.isVisible = !isTokenExpired && fragment.viewModel.canSignUp
    }
}
