/*
 * Shows the sign-up welcome screen with login, email, Google and Facebook entry points, plus a
 * disclaimer whose terms and privacy phrases are styled and clickable. onViewCreated wires the
 * click listeners, builds both spanned texts and records the entry point taken from the navigation
 * arguments. onStart begins collecting the view model's state, and onClick sends each button to a
 * navigation action or to the Google sign-in coroutine. Image visibility and minimum height depend
 * on orientation and multi-window mode, and they are recomputed on every configuration change. The
 * navigate* and openLoginDialog overrides leave this screen toward the OAuth email step or the
 * login dialog.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.AnalyticsTracker
import app.core.AppScope
import app.core.DispatchingCallback
import app.core.EventCollector
import app.core.OAuthSignInCoroutine
import app.core.WelcomeToOAuthEmailArgs
import androidx.navigation.ActionOnlyNavDirections
import com.caltarex.profile.auth.R
import com.caltarex.profile.core.ProfileLogger
import com.caltarex.profile.core.data.auth.OAuthLoginData
import com.caltarex.profile.auth.databinding.FragmentProfileWelcomeBinding
import app.core.LinkClickSpan
import app.core.LoginDialogShower
import app.core.AuthWelcomeViewModel
import app.core.LocalizedContextHolder
import app.core.WelcomeNavigator
import app.core.PlayServicesChecker
import app.core.PrivacyClickAction
import app.core.ProfilePreferences
import app.core.TermsClickAction
import app.core.dpToPx
import app.core.ViewInsetsHelper
import app.core.resolveThemeColor
import app.core.setOnClickListener
import app.core.viewBinding

class WelcomeFragment : ProfileBaseFragment(R.layout.fragment_profile_welcome), View.OnClickListener {

    private val viewModel: AuthWelcomeViewModel by viewModels()
    private val binding: FragmentProfileWelcomeBinding by viewBinding(FragmentProfileWelcomeBinding::bind)
    val navigatorLazy = lazy { WelcomeNavigator() }
    /**
     * Arguments this destination was opened with; onViewCreated reads enterPoint from them.
     */
    private val navArgs: WelcomeFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.setBackgroundColor(Color.TRANSPARENT)
        binding.apply {
            setOnClickListener(loginButton, this@WelcomeFragment)
            setOnClickListener(signUpWithEmailButton, this@WelcomeFragment)
            setOnClickListener(signUpWithGoogleButton, this@WelcomeFragment)
            setOnClickListener(signUpWithFacebookButton, this@WelcomeFragment)
            // The Google button appears only when PlayServicesChecker reports availability, and
            // the Facebook button only when the view model's welcomeScreenShown flag is true.
            signUpWithGoogleButton.isVisible = PlayServicesChecker.isAvailable()
            signUpWithFacebookButton.isVisible = viewModel.welcomeScreenShown
            // Applies the orientation rules once before first layout; onConfigurationChanged
            // applies them again later.
            updateLayout()
            val navHereText = getString(com.caltarex.resources.R.string.profile_log_in)
            val hasUserSignedInText = getString(
                com.caltarex.resources.R.string.profile_log_in_suggestion_with_placeholder,
                navHereText
            )
            val navHereAction = SpannableString(hasUserSignedInText)
            // Finds the login phrase inside the full suggestion sentence. If a translation does
            // not contain it verbatim, indexOf gives -1 and the button text stays unstyled. For
            // example, with "Already have an account? Log in" and "Log in", the start is 25 and
            // both spans cover 25 to 31.
            val navHereStartIndex = hasUserSignedInText.indexOf(navHereText)
            if (navHereStartIndex >= 0) {
                val actionColor = requireContext().resolveThemeColor(com.caltarex.component.R.attr.textColorBrandPrimary)
                navHereAction.setSpan(
                    TypefaceSpan("sans-serif-medium"),
                    navHereStartIndex,
                    navHereStartIndex + navHereText.length,
                    0
                )
                navHereAction.setSpan(
                    ForegroundColorSpan(actionColor),
                    navHereStartIndex,
                    navHereStartIndex + navHereText.length,
                    0
                )
            }
            loginButton.text = navHereAction

            val accentColor = requireContext().resolveThemeColor(com.caltarex.component.R.attr.textColorBrandPrimary)
            // The disclaimer strings come from LocalizedContextHolder.context rather than the
            // fragment's context, so their language follows that holder.
            val termsString = LocalizedContextHolder.context
                .getString(com.caltarex.resources.R.string.profile_disclaimer_terms)
            val privacyPolicyString = LocalizedContextHolder.context
                .getString(com.caltarex.resources.R.string.profile_disclaimer_privacy)
            val disclaimerString = LocalizedContextHolder.context.getString(
                com.caltarex.resources.R.string.profile_disclaimer_body,
                termsString,
                privacyPolicyString
            )
            val disclaimerSpannable = SpannableString(disclaimerString)
            // indexOf matches only the first occurrence. If a phrase also appears earlier in the
            // body, its spans land on that earlier occurrence.
            val termsStart = disclaimerString.indexOf(termsString)
            val privacyPolicyStart = disclaimerString.indexOf(privacyPolicyString)
            if (termsStart >= 0) {
                disclaimerSpannable.setSpan(
                    LinkClickSpan(TermsClickAction(viewModel), 3),
                    termsStart,
                    termsStart + termsString.length,
                    0
                )
                disclaimerSpannable.setSpan(
                    TypefaceSpan("sans-serif-medium"),
                    termsStart,
                    termsStart + termsString.length,
                    0
                )
                disclaimerSpannable.setSpan(
                    ForegroundColorSpan(accentColor),
                    termsStart,
                    termsStart + termsString.length,
                    0
                )
            }
            // Privacy is handled separately from terms, so a missing terms phrase does not stop
            // the privacy link from being set.
            if (privacyPolicyStart >= 0) {
                disclaimerSpannable.setSpan(
                    LinkClickSpan(PrivacyClickAction(viewModel), 2),
                    privacyPolicyStart,
                    privacyPolicyStart + privacyPolicyString.length,
                    0
                )
                disclaimerSpannable.setSpan(
                    TypefaceSpan("sans-serif-medium"),
                    privacyPolicyStart,
                    privacyPolicyStart + privacyPolicyString.length,
                    0
                )
                disclaimerSpannable.setSpan(
                    ForegroundColorSpan(accentColor),
                    privacyPolicyStart,
                    privacyPolicyStart + privacyPolicyString.length,
                    0
                )
            }
            termsLabel.text = disclaimerSpannable
            // Clickable spans receive taps only with LinkMovementMethod. The transparent highlight
            // hides the selection color shown while a link is pressed.
            termsLabel.movementMethod = LinkMovementMethod.getInstance()
            termsLabel.highlightColor = Color.TRANSPARENT
            // Each time the view is created, this overwrites the stored entry point with the
            // string form of enterPoint.
            ProfilePreferences.pendingSignUpEntryPoint = navArgs.enterPoint.toString()
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts collecting viewModel.stateHolder, with events passed to a DispatchingCallback
        // bound to this fragment; this happens on every start, not once per view.
        AppScope.launch(this, null, null, EventCollector(viewModel.stateHolder, DispatchingCallback(this, 16), null) as Function2<Any?, Any?, Any?>, 3)
    }

    override fun navigateToOAuthResult(oAuthLoginData: OAuthLoginData) {
        // The OAuth data travels as WelcomeToOAuthEmailArgs, and navigation goes through
        // ViewInsetsHelper like the other routes.
        val directions = WelcomeToOAuthEmailArgs(oAuthLoginData)
        ViewInsetsHelper.navigate(findNavController(), directions)
    }

    /**
     * The suggestion case goes to the same destination with the same data as
     * navigateToOAuthResult.
     */
    override fun navigateToOAuthSuggestion(oAuthLoginData: OAuthLoginData) = navigateToOAuthResult(oAuthLoginData)

    override fun openLoginDialog() {
        LoginDialogShower().show(this, LoginFragment.SuccessfulLoginAction.OPEN_PROFILE_SETTINGS, false)
    }

    private fun updateLayout() {
        // Does nothing while the fragment has no activity.
        val activity = this.activity ?: return
        // In multi-window mode the container gets a minimum height. In portrait this is the screen
        // height from the application context converted by dpToPx; otherwise it is the
        // min_portrait_screen_height dimension.
        if (activity.isInMultiWindowMode) {
            val minWindowHeight = if (activity.resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                val screenHeight = activity.applicationContext.resources.configuration.screenHeightDp
                screenHeight.dpToPx()
            } else {
                activity.applicationContext.resources
                    .getDimensionPixelSize(com.caltarex.component.R.dimen.min_portrait_screen_height)
            }
            binding.container.minHeight = minWindowHeight
            // The image rule flips between modes: in multi-window it shows only in landscape,
            // otherwise only in portrait.
            binding.welcomeImageView.isVisible = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        } else {
            binding.welcomeImageView.isVisible = activity.resources.configuration.orientation == ORIENTATION_PORTRAIT
        }
    }

    override fun onClick(view: View) {
        // Only the four buttons registered in onViewCreated send clicks here, and any other id
        // falls through the when without effect.
        when (view.id) {
            R.id.signUpWithEmailButton -> {
                // Email, Google and Facebook each record a sign-up event with their AuthType
                // before acting; the login button records none.
                AnalyticsTracker(2).trackSignUp(ProfileLogger.AuthType.EMAIL)
                val directions =
                    ActionOnlyNavDirections(R.id.action_welcomeFragment_to_signUpFragment)
                ViewInsetsHelper.navigate(findNavController(), directions)
            }
            R.id.loginButton -> {
                val directions =
                    ActionOnlyNavDirections(R.id.action_welcomeFragment_to_nav_graph_profile_login)
                ViewInsetsHelper.navigate(findNavController(), directions)
            }
            R.id.signUpWithGoogleButton -> {
                AnalyticsTracker(2).trackSignUp(ProfileLogger.AuthType.GOOGLE)
                // Google sign-in runs as a coroutine in the OAuth view model's scope with the
                // current activity. It is skipped if the fragment has no activity.
                activity?.let { getOAuthViewModel().viewModelScope.launch(block = OAuthSignInCoroutine(getOAuthViewModel(), it, null)) }
            }
            R.id.signUpWithFacebookButton -> {
                AnalyticsTracker(2).trackSignUp(ProfileLogger.AuthType.FACEBOOK)
                val directions =
                    ActionOnlyNavDirections(R.id.action_welcomeFragment_to_facebookAuthFragment)
                ViewInsetsHelper.navigate(findNavController(), directions)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation or a multi-window change can alter both the image rule and the minimum height,
        // so the layout is recomputed here.
        updateLayout()
    }
}
