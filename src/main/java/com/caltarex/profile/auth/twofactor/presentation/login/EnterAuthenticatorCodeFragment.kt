/*
 * Runs the authenticator-code login step: each of two buttons sends the typed text to the shared
 * TwoFactorCodeViewModel, one as a verification code and one as a backup code. observeState
 * collects four view-model flows and maps each state onto the continue button's progress and
 * visibility, the email notice, the input field's error and an error banner. The view model's
 * error notification is cleared whenever the field gets non-empty text or a banner is dismissed.
 * Other states are left unhandled.
 */
package com.caltarex.profile.auth.twofactor.presentation.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.caltarex.profile.auth.twofactor.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.core.BaseFragment
import app.core.FragmentActionCallback
import app.core.FragmentEnterAuthenticatorCodeBinding
import app.core.TwoFactorCodeViewModel
import app.core.TwoFactorLoginArgs
import app.core.setThrottledClickListener
import app.core.setToolbarTitle
import app.core.showKeyboardDelayed
import app.core.viewBinding

class EnterAuthenticatorCodeFragment : BaseFragment(R.layout.fragment_enter_authenticator_code) {

    private val binding: FragmentEnterAuthenticatorCodeBinding by viewBinding(FragmentEnterAuthenticatorCodeBinding::bind)
    val args = navArgs<TwoFactorLoginArgs>()
    /**
     * The factory comes from invoking FragmentActionCallback and is cast to
     * ViewModelProvider.Factory; if that object is not a factory, the cast throws when the view
     * model is first accessed.
     */
    private val viewModel: TwoFactorCodeViewModel by viewModels(
        factoryProducer = { FragmentActionCallback(this, 6).invoke() as ViewModelProvider.Factory }
    )

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(com.caltarex.resources.R.string.profile_section_name)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            // Both buttons read the same input field and differ only in the Method they pass, so
            // the view model decides how to treat the text.
            continueButton.setThrottledClickListener {
                viewModel.requestAuthentication(Method.VERIFICATION_CODE, inputCodeView.binding.numberEditText.text.toString(), this@EnterAuthenticatorCodeFragment)
            }
            useBackupCodeButton.setThrottledClickListener {
                viewModel.requestAuthentication(Method.BACKUP_CODE, inputCodeView.binding.numberEditText.text.toString(), this@EnterAuthenticatorCodeFragment)
            }
        }
        binding.inputCodeView.binding.numberEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // The early return means a change that leaves the field empty does not clear the
                // error. For example, deleting the last digit leaves "" and nothing is cleared,
                // but typing "1" clears it.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        return
                    }
                    viewModel.clearErrorNotification()
                }
            }
        )
        // The field gets focus and the keyboard without a tap, so the code can be typed straight
        // away.
        binding.inputCodeView.binding.numberEditText.showKeyboardDelayed()
    }

    override fun observeState() {
        launch {
            viewModel.twoStepSendingVerificationCodeConfirmationState.collect {
                handleSendingVerificationCodeConfirmationStateChanged(it)
            }
        }
        launch {
            // Null emissions are dropped here, so handleAuthenticationStateChanged always gets a
            // non-null state.
            viewModel.authenticationState.filterNotNull().collect {
                handleAuthenticationStateChanged(it)
            }
        }
        launch {
            viewModel.codeInputState.collect {
                handleCodeInputStateChanged(it)
            }
        }
        launch {
            // The emitted value is ignored; each event only tells the view model to run
            // notifyBackupCodeUsed.
            viewModel.backupCodeUsedEvent.collect {
                viewModel.notifyBackupCodeUsed()
            }
        }
    }

    /**
     * On a completed send, the masked email is formatted into the notice text and the spinner
     * stops. On progress, the spinner starts. On an error, the cause is logged, the spinner stops
     * and the general error banner is shown. Any other state changes nothing.
     */
    private fun handleSendingVerificationCodeConfirmationStateChanged(state: SendingVerificationCodeConfirmationState) {
        when (state) {
            is SendingVerificationCodeCompleted -> {
                binding.emailNotificationView.isVisible = true
                binding.emailNotificationText.text = requireContext().resources.getString(R.string.profile_confirmation_verification_code_sent_to_email, state.maskedEmail)
                binding.continueButton.setProgress(false)
            }
            is SendingVerificationCodeProgress -> {
                binding.continueButton.setProgress(true)
            }
            is SendingVerificationCodeError -> {
                Logger.e("EnterAuthenticatorCodeFragment", state.cause)
                binding.continueButton.setProgress(false)
                showError(requireContext().resources.getGeneralError())
            }
            else -> Unit
        }
    }

    private fun handleAuthenticationStateChanged(state: CodeAuthenticationState) {
        // The visibility of both buttons is refreshed from every state before its subtype is
        // checked, so even states the when ignores can show or hide the buttons.
        binding.continueButton.isVisible = state.byVerificationCode.shouldShow
        binding.useBackupCodeButton.isVisible = state.byBackupCode.shouldShow
        when (state) {
            is CodeAuthenticationByCodeProgress ->
                binding.continueButton.setProgress(true)

            is CodeAuthenticationByBackupCodeCompleted,
            is CodeAuthenticationByCodeCompleted,
            is CodeAuthenticationByCodeError,
            is CodeAuthenticationByBackupCodeError -> {
                // Completion or failure by either method stops the continue button's spinner, even
                // though backup-code progress never starts it here.
                binding.continueButton.setProgress(false)
            }
            else -> Unit
        }

        // The banner depends only on whether the state carries a notification, not on the state's
        // subtype.
        val errorNotification = state.errorNotification
        if (errorNotification != null) {
            showError(errorNotification)
        }
    }

    /**
     * Success removes the field's error text; an error resolves its string resource and shows it
     * under the field.
     */
    private fun handleCodeInputStateChanged(state: CodeInputState) {
        when (state) {
            is CodeInputSuccessState -> {
                binding.inputCodeView.setError(null)
            }
            is CodeInputErrorState -> {
                binding.inputCodeView.setError(requireContext().resources.getString(state.errorMessage))
            }
        }
    }

    /**
     * The banner stays for the long duration. Dismissing it clears the view model's error
     * notification, the same call that typing non-empty text makes.
     */
    private fun showError(@StringRes messageRes: Int) {
        binding.Alobar.showBanner(
            buildBanner {
                message = messageRes
                duration = BannerDuration.LONG
                onDismiss = {
                    viewModel.clearErrorNotification()
                }
            }
        )
    }
}
