/*
 * Applies the login fragment's navigation arguments and view model flags to its screen: it may
 * show the recovery-link dialog, stores the post-login action, and toggles the token-expired
 * banner and sign-up button.
 */
package com.caltarex.profile.auth.presentation.fragment

import androidx.core.view.isVisible
import unnamed.PasswordRecoveryDialogs

internal class LoginArgsHandler(private val fragment: LoginFragment) {

    fun handle() {
        // requireArguments throws if the fragment was started without arguments.
        val loginFragmentArgs = LoginFragmentArgs.fromBundle(fragment.requireArguments())
        if (loginFragmentArgs.showPasswordRecoveryLinkSentDialog) {
            // A null email skips only the dialog; setting successfulLoginAction and the
            // visibility updates below still run.
            loginFragmentArgs.passwordRecoveryEmail?.let { email ->
                PasswordRecoveryDialogs.showPasswordRecoveryLinkSentDialog(fragment, email, true)
            }
        }
        fragment.successfulLoginAction = loginFragmentArgs.successfulLoginAction

        val isEntryPointFacebook = fragment.viewModel.isEntryPointFacebook
        // The banner shows only for a Facebook entry outside a flow. For example, Facebook true
        // and inside-flow false give false here, so both banner views become visible.
        val isUnauthorizedScenario = !isEntryPointFacebook || fragment.viewModel.isInsideFlow
        fragment.binding.tokenExpiredBanner.root.isVisible = !isUnauthorizedScenario
        fragment.binding.tokenExpiredBannerSeparator.isVisible = !isUnauthorizedScenario
        fragment.binding.signUpButton.isVisible = !isEntryPointFacebook && fragment.viewModel.isSignUpAvailable
    }
}
