package com.caltarex.profile.auth.presentation.fragment

import androidx.core.view.isVisible
import app.core.NavArgsCache
import app.core.showPasswordRecoveryLinkSentDialog

fun LoginFragment.applyArgs() {
    // Resolves LoginFragmentArgs through its static fromBundle method, caching the reflected method.
    val argsClass = LoginFragmentArgs::class
    // A fragment opened without arguments fails here.
    val bundle = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    val method = NavArgsCache.methodMap[argsClass]
        ?: argsClass.java.getMethod("fromBundle", *NavArgsCache.methodSignature).also {
            NavArgsCache.methodMap[argsClass] = it
        }
    // fromBundle is static, so it is invoked with a null receiver.
    val args = method.invoke(null, bundle) as LoginFragmentArgs

    if (args.showPasswordRecoveryLinkSentDialog) {
        // A null email skips only the dialog; the login action and button visibility below are
        // still set.
        args.passwordRecoveryEmail?.let { passwordRecoveryEmail ->
            showPasswordRecoveryLinkSentDialog(passwordRecoveryEmail, true)
        }
    }

    successfulLoginAction = args.successfulLoginAction
    val isSocialLoginEnabled = oAuthConfig.isSocialLoginEnabled
    // The Facebook button and the no-sign-in layout share a condition, while the SDK layout shows
    // only when social login is off.
    binding.socialNetworkButtons.facebookButton
        .isVisible = isSocialLoginEnabled && !oAuthConfig.isIabUser
    binding.layoutWithoutSignIn.isVisible = isSocialLoginEnabled && oAuthConfig.isIabUser.not()
    binding.abSdkLayout.isVisible = !isSocialLoginEnabled &&
        oAuthConfig.isSdkBasedFacebookLoginCompatible
}
