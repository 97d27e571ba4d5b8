/*
 * Runs the backup-code login step on the same view-model type as the authenticator screen: confirm
 * sends the typed text as a backup code, and the second button sends the same text as a
 * verification code. observeState collects five flows. Four drive button progress, input clearing,
 * the field's error and banners. The fifth triggers startTwoStepWithVerificationCode on each
 * emission. The availability state hides both buttons when backup codes are unavailable and is
 * read again in onResume to decide whether to raise the keyboard.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.caltarex.profile.auth.twofactor.R
import kotlinx.coroutines.launch
import app.core.BaseFragment
import app.core.FragmentActionCallback
import app.core.FragmentEnterBackupCodeBinding
import app.core.TwoFactorCodeViewModel
import app.core.TwoFactorLoginArgs
import app.core.defaultKeyboardDelay
import app.core.setThrottledClickListener
import app.core.setToolbarTitle
import app.core.showKeyboardDelayed
import app.core.viewBinding

class EnterBackupCodeFragment : BaseFragment(R.layout.fragment_enter_backup_code) {

    val args = navArgs<TwoFactorLoginArgs>()
    /**
     * Same factory route as the authenticator screen but with a different argument. The cast to
     * ViewModelProvider.Factory throws on first access if the returned object is not a factory.
     */
    private val viewModel: TwoFactorCodeViewModel by viewModels(
        factoryProducer = { FragmentActionCallback(this, 7).invoke() as ViewModelProvider.Factory }
    )
    private val binding: FragmentEnterBackupCodeBinding by viewBinding(FragmentEnterBackupCodeBinding::bind)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(com.caltarex.resources.R.string.profile_section_name)
        setupViews()
    }

    private fun setupViews() {
        binding.backupCodeInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Leaving the field empty keeps the current error; only non-empty text clears the
                // view model's error notification.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        return
                    }

                    viewModel.clearErrorNotification()
                }
            }
        )
        // Both buttons send the backup-code field's text; only the Method differs.
        binding.confirmButton.setThrottledClickListener {
            viewModel.requestAuthentication(Method.BACKUP_CODE, binding.backupCodeInput.text.toString(), this)
        }
        binding.useVerificationCodeButton.setThrottledClickListener {
            viewModel.requestAuthentication(Method.VERIFICATION_CODE, binding.backupCodeInput.text.toString(), this)
        }
    }

    override fun observeState() {
        launch {
            viewModel.authenticationState.collect {
                handleAuthenticationStateChanged(it)
            }
        }
        launch {
            viewModel.codeInputState.collect {
                handleCodeInputStateChanged(it)
            }
        }
        launch {
            viewModel.sendingVerificationCodeState.collect {
                handleSendingVerificationCodeStateChanged(it)
            }
        }
        launch {
            viewModel.backupCodeOptionAvailabilityState.collect {
                handleBackupCodeOptionAvailabilityStateChanged(it)
            }
        }
        // Unlike the other collectors, this one runs in lifecycleScope. Each emitted value is
        // ignored and only restarts the two-step flow with a verification code.
        lifecycleScope.launch {
            viewModel.verificationCodeFlow.collect {
                viewModel.startTwoStepWithVerificationCode()
            }
        }
    }

    /**
     * A backup-code error stops the confirm spinner, and backup-code progress starts it. A
     * completed or newly started authentication empties the input so a used code is not resent.
     */
    private fun handleAuthenticationStateChanged(state: CodeAuthenticationState) {
        when (state) {
            is CodeAuthenticationByBackupCodeError ->
                binding.confirmButton.setProgress(false)

            is CodeAuthenticationCompleted,
            CodeAuthenticationStarted ->
                binding.backupCodeInput.text?.clear()

            is CodeAuthenticationByBackupCodeProgress ->
                binding.confirmButton.setProgress(true)

            else -> Unit
        }
    }

    /**
     * The error text is shown on the backup-code field itself and set to null on success.
     */
    private fun handleCodeInputStateChanged(state: CodeInputState) {
        when (state) {
            is CodeInputSuccessState -> {
                binding.backupCodeInput.error = null
            }

            is CodeInputErrorState -> {
                binding.backupCodeInput.error = getString(state.errorMessage)
            }
        }
    }

    /**
     * A failed send is logged and reported with the general error banner. A completed send clears
     * the typed backup code.
     */
    private fun handleSendingVerificationCodeStateChanged(state: SendingVerificationCodeState) {
        when (state) {
            is SendingVerificationCodeError -> {
                Logger.e("EnterBackupCodeFragment", state.cause) { "Failed to send verification code" }
                showError(com.caltarex.resources.R.string.general_error)
            }

            is SendingVerificationCodeCompleted -> {
                binding.backupCodeInput.text?.clear()
            }

            else -> Unit
        }
    }

    /**
     * Both buttons follow isAvailable on every emission, but the error banner appears only for the
     * BackupCodeOptionNotAvailable subtype.
     */
    private fun handleBackupCodeOptionAvailabilityStateChanged(state: BackupCodeOptionAvailabilityState) {
        binding.confirmButton.isVisible = state.isAvailable
        binding.useVerificationCodeButton.isVisible = state.isAvailable
        if (state is BackupCodeOptionNotAvailable) {
            showError(com.caltarex.resources.R.string.errors_unknown_short)
        }
    }

    /**
     * Dismissing the banner clears the view model's error notification, the same call that typing
     * non-empty text makes.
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

    /**
     * Every resume reads the availability state's current value and raises the keyboard unless
     * backup codes are marked unavailable, so a screen with hidden buttons does not open the
     * keyboard.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.backupCodeOptionAvailabilityState.value !is BackupCodeOptionNotAvailable) {
            binding.backupCodeInput.showKeyboardDelayed(defaultKeyboardDelay)
        }
    }
}
