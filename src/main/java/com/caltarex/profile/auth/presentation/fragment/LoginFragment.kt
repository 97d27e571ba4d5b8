/*
 * Runs the profile login screen. It ties the email and password form, the Google and Facebook
 * buttons, password recovery and the expired-token banner to LogInViewModel, and draws the view
 * model's state back into the views. The form writes field errors into viewModel.uiState directly,
 * and subscribeFragment collects that state along with three event streams. The fragment is the
 * click listener for every button, so all taps go through the single onClick dispatcher.
 * successfulLoginAction, taken from the navigation args once the view starts, decides what
 * LoginSuccessHandler does after navigateToProfileSettings or a password-error event.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.caltarex.component.button.ProgressButton
import com.caltarex.component.dialog.MaterialDialog
import com.caltarex.profile.auth.R
import com.caltarex.profile.auth.data.oauth.OAuthResult
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.EmailValidator
import unnamed.LocalizedContextHolder
import unnamed.LogInViewModel
import unnamed.LoginSuccessHandler
import unnamed.PlayServicesChecker
import unnamed.disableAutofill
import unnamed.fadeOut
import unnamed.hideKeyboard
import unnamed.logInTypeValue
import unnamed.navigateSafely
import unnamed.resolveColor
import unnamed.setOnDoneActionListener
import unnamed.setSafeOnClickListener
import unnamed.showMessage
import unnamed.showToast
import unnamed.viewBinding

class LoginFragment : BaseLoginFragment(R.layout.fragment_profile_login), View.OnClickListener {

    /**
     * Read lazily: the view model factory uses isTokenExpired, and shouldShowMessage, message and
     * successfulLoginAction are read when the view starts.
     */
    private val fragmentArgs by navArgs<LoginFragmentArgs>()

    /**
     * The factory takes isTokenExpired from the args, so the args must be readable the first time
     * the view model is accessed.
     */
    private val viewModel by viewModels<LogInViewModel> {
        LogInViewModel.ViewModelFactoryProvider(fragmentArgs.isTokenExpired)
    }

    /**
     * Kept so the binding release callback can remove these same watcher instances; both stay null
     * until onFragmentViewCreated runs.
     */
    private var emailWatcher: TextWatcher? = null
    private var passwordWatcher: TextWatcher? = null

    /**
     * Listeners added in onFragmentViewCreated are detached here, when the binding is released
     * with the view. The fragment arguments are cleared at the same point; the navigation args
     * were already read once into fragmentArgs, which keeps them for recreated views.
     */
    private val binding by viewBinding(LoginFragmentBinder::bind) { binding ->
        binding.inputEmail.removeTextChangedListener(emailWatcher)
        binding.inputPassword.removeTextChangedListener(passwordWatcher)
        binding.inputPassword.setOnEditorActionListener(null)
        arguments?.clear()
    }

    /**
     * Starts as OPEN_PROFILE_SETTINGS and is replaced from the args in subscribeFragment;
     * navigateToProfileSettings passes the current value to LoginSuccessHandler.
     */
    private var successfulLoginAction = SuccessfulLoginAction.OPEN_PROFILE_SETTINGS

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)

        supportToolbar?.setTitle(com.caltarex.resources.R.string.profile_section_name)

        // First visibility for sign-up; the started-view block in subscribeFragment sets it again
        // and also hides it when a login was requested.
        binding.signUpButton.isVisible = viewModel.isEmailLogInEnabled
        // Every button in the layout reports to onClick, which dispatches on the view id.
        binding.signUpButton.setSafeOnClickListener(this)
        binding.loginWithGoogleButton.setSafeOnClickListener(this)
        binding.loginWithFacebookButton.setSafeOnClickListener(this)
        binding.forgotPasswordButton.setSafeOnClickListener(this)
        binding.loginWithEmailButton.setSafeOnClickListener(this)
        binding.tokenExpiredInclude.hideExpiredTokenLayoutButton.setSafeOnClickListener(this)

        // Pressing done on the password field hides the keyboard and runs the same path as tapping
        // the email button, validation included.
        binding.inputPassword.setOnDoneActionListener {
            requireActivity().hideKeyboard()
            binding.loginWithEmailButton.callOnClick()
        }
        binding.inputEmail.disableAutofill()

        // Editing a field clears only that field's error in uiState; the uiState collector then
        // removes the error from the matching TextInputLayout.
        emailWatcher = binding.inputEmail.addTextChangedListener {
            val uiState = viewModel.uiState
            uiState.value = uiState.value.copy(emailError = null)
        }
        passwordWatcher = binding.inputPassword.addTextChangedListener {
            val uiState = viewModel.uiState
            uiState.value = uiState.value.copy(passwordError = null)
        }

        // Google is shown only when Play Services is reported available; Facebook follows the view
        // model flag.
        binding.loginWithGoogleButton.isVisible = PlayServicesChecker.isPlayServicesAvailable()
        binding.loginWithFacebookButton.isVisible = viewModel.isSocialLogInEnabled

        val signUpButtonText = getString(com.caltarex.resources.R.string.action_sign_up)
        val signUpHintText = getString(
            com.caltarex.resources.R.string.profile_sign_up_suggestion_with_placeholder,
            signUpButtonText
        )
        val spannableString = SpannableString(signUpHintText)
        // Styles the button label inside the hint. If the localized hint lacks the label, indexOf
        // gives -1 and the hint stays unstyled. Example: hint "No account? Sign up" with label
        // "Sign up" gives index 12, so both spans cover 12 to 19.
        signUpHintText.indexOf(signUpButtonText).takeIf { it >= 0 }?.let { signUpTextIndex ->
            val accentColor = resolveColor(com.caltarex.component.R.attr.accentColorPrimary, requireContext())
            spannableString.setSpan(
                TypefaceSpan("sans-serif-medium"),
                signUpTextIndex,
                signUpTextIndex + signUpButtonText.length,
                0
            )
            spannableString.setSpan(
                ForegroundColorSpan(accentColor),
                signUpTextIndex,
                signUpTextIndex + signUpButtonText.length,
                0
            )
        }
        binding.signUpButton.text = spannableString
    }

    override fun subscribeFragment() {
        super.subscribeFragment()

        launch {
            viewModel.uiState.collect { uiState ->
                // Errors are only set when they change to avoid re-triggering the error animation
                val inputLayoutEmail = binding.inputLayoutEmail
                // Compares as text, so a null error on the layout and a null error in state count
                // as equal and nothing is reassigned.
                if (inputLayoutEmail.error?.toString() != uiState.emailError) {
                    inputLayoutEmail.error = uiState.emailError
                }
                val inputLayoutPassword = binding.inputLayoutPassword
                if (inputLayoutPassword.error?.toString() != uiState.passwordError) {
                    inputLayoutPassword.error = uiState.passwordError
                }

                // The email button shows progress while a request runs; onClick also skips
                // validation and requests in that state.
                val progressButtonState = if (uiState.isRequestInProgress) ProgressButton.State.PROGRESS else ProgressButton.State.ENABLED
                binding.loginWithEmailButton.setState(progressButtonState)
            }
        }

        launch {
            viewModel.events.collect {
                showToast(it, Toast.LENGTH_LONG)
            }
        }

        launch {
            viewModel.emailErrorEvents.collect {
                // Shown for each email error event; the positive button opens the devices screen
                // through openDevices, and the dialog is shown with the tag ProfileDeviceLimit.
                MaterialDialog(requireContext(), MaterialDialog.DialogStyle.ACCENT).apply {
                    setTitle(com.caltarex.resources.R.string.dialog_profile_error_devices_limit_title)
                    setMessage(com.caltarex.resources.R.string.dialog_profile_error_devices_limit_description)
                    setPositiveButton(com.caltarex.resources.R.string.button_action_profile_manage_devices) {
                        openDevices()
                    }
                    setNegativeButton(com.caltarex.resources.R.string.action_cancel)
                    setCancelable(this@LoginFragment)
                }.show("ProfileDeviceLimit")
            }
        }

        launch {
            // A password error event goes through the same success handling as
            // navigateToProfileSettings, using whatever successfulLoginAction holds at that
            // moment.
            viewModel.passwordErrorEvents.collect {
                navigateToProfileSettings()
            }
        }

        // Suspends until the view lifecycle reaches started, and runs once for each view the
        // fragment creates.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val loginFragmentArgs = fragmentArgs
            if (loginFragmentArgs.shouldShowMessage) {
                // A missing message returns from the whole block, so successfulLoginAction and the
                // banner and sign-up visibility below are then not set.
                val message = loginFragmentArgs.message ?: return@launchWhenStarted
                showMessage(message, true)
            }

            successfulLoginAction = loginFragmentArgs.successfulLoginAction
            // Banner and separator show only for a requested login whose banner has not been
            // hidden; the hidden flag lives in the view model, so it outlasts a recreated view.
            binding.tokenExpiredInclude.root.isVisible = viewModel.isLogInRequested && !viewModel.isTokenExpiredBannerHidden
            binding.tokenExpiredBannerSeparator.isVisible = viewModel.isLogInRequested && !viewModel.isTokenExpiredBannerHidden
            // Overrides the value from onFragmentViewCreated: sign-up is hidden whenever a login
            // was requested.
            binding.signUpButton.isVisible = !viewModel.isLogInRequested && viewModel.isEmailLogInEnabled
        }
    }

    override fun navigateToProfileSettings() {
        LoginSuccessHandler().onLoginSuccess(this, successfulLoginAction)
    }

    /**
     * Sends the OAuth result on to the email request screen as the navigation action's argument.
     */
    override fun handleOAuthResult(oAuthResult: OAuthResult) {
        val navController = findNavController()
        navController.navigateSafely(
            WelcomeFragmentDirections.actionToOAuthEmailRequest(oAuthResult),
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.signUpButton -> {
                // Sign-up goes back up the navigation stack instead of opening a new destination.
                findNavController().navigateUp()
            }
            R.id.loginWithGoogleButton -> {
                // Each login path logs LogInButtonClicked with its own logInType value before it
                // starts.
                Analytics.instance.trackEventWithValue(
                    "LogInButtonClicked",
                    "logInType",
                    logInTypeValue(3),
                )
                launchGoogleSignIn()
            }
            R.id.loginWithFacebookButton -> {
                Analytics.instance.trackEventWithValue(
                    "LogInButtonClicked",
                    "logInType",
                    logInTypeValue(2),
                )
                findNavController().navigateSafely(
                    WelcomeFragmentDirections.actionLoginFragmentToFacebookAuthFragment()
                )
            }
            R.id.forgotPasswordButton -> {
                Analytics.instance.trackEvent("LogInForgotPasswordButtonClicked")
                findNavController().navigateSafely(
                    WelcomeFragmentDirections.actionLoginFragmentToProfilePasswordRecoveryFragment()
                )
            }
            R.id.loginWithEmailButton -> {
                Analytics.instance.trackEventWithValue(
                    "LogInButtonClicked",
                    "logInType",
                    logInTypeValue(1),
                )
                // Null editor text is treated as an empty string.
                val emailInput = binding.inputEmail.text?.toString() ?: ""
                val passwordInput = binding.inputPassword.text?.toString() ?: ""
                val uiState = viewModel.uiState
                // Inputs are validated only when no request is running; the request starts if both are valid
                if (!uiState.value.isRequestInProgress) {
                    // Both fields are checked before deciding, so both errors can appear at once,
                    // and each valid field clears its earlier error.
                    var isInputValid = true
                    val emailValidationResult = viewModel.emailValidator.validate(emailInput)
                    if (emailValidationResult is EmailValidator.ValidationResult.Error) {
                        // The error text is resolved through LocalizedContextHolder's context, not
                        // the fragment's.
                        val emailError = LocalizedContextHolder.context.getString(emailValidationResult.errorMessageRes)
                        uiState.value = uiState.value.copy(emailError = emailError)
                        isInputValid = false
                    } else {
                        uiState.value = uiState.value.copy(emailError = null)
                    }
                    // Blank means empty or whitespace only, so three spaces gives the
                    // empty-password error; a non-blank password is sent untrimmed.
                    if (passwordInput.isBlank()) {
                        val passwordError = LocalizedContextHolder.context.getString(
                            com.caltarex.resources.R.string.profile_error_password_empty
                        )
                        uiState.value = uiState.value.copy(passwordError = passwordError)
                        isInputValid = false
                    } else {
                        uiState.value = uiState.value.copy(passwordError = null)
                    }
                    if (isInputValid) {
                        // Launched in viewModelScope, so the request keeps running if the
                        // fragment's view is destroyed meanwhile.
                        viewModel.viewModelScope.launch {
                            viewModel.requestLogIn(emailInput, passwordInput)
                        }
                    }
                }
            }
            R.id.hideExpiredTokenLayoutButton -> {
                // The flag is stored first so the started-view block keeps the banner hidden on a
                // recreated view; disabling the button blocks more taps while it fades.
                viewModel.isTokenExpiredBannerHidden = true
                binding.tokenExpiredInclude.hideExpiredTokenLayoutButton.isEnabled = false
                binding.tokenExpiredInclude.tokenExpiredLayout.fadeOut()
                binding.tokenExpiredBannerSeparator.fadeOut()
            }
        }
    }

    /**
     * Keeps the enum and its constants through code shrinking; the value arrives through the
     * navigation args.
     */
    @Keep
    enum class SuccessfulLoginAction {
        OPEN_PROFILE_SETTINGS,
        SHOW_PREMIUM_STATUS_FOR_VPN,
    }
}
