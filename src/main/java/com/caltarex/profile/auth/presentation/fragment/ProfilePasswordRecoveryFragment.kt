/*
 * Lets the user request password recovery by email: the recover button sends the field's text to
 * the view model, and the fragment renders the view model's UI state and handles its results.
 * Typing in the field clears any shown email error. Pressing the keyboard's done action hides the
 * keyboard and clicks the button. A success result disables the button and opens sign-in with the
 * email, while a failure shows a toast. The text watcher is kept in a field so the binding's
 * release callback can remove it.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.caltarex.component.button.ProgressButton
import com.caltarex.core.extensions.collectInScope
import com.caltarex.profile.auth.R
import com.caltarex.profile.auth.databinding.FragmentProfilePasswordRecoveryBinding
import unnamed.BaseFragment
import unnamed.PasswordRecoveryViewModel
import unnamed.getString
import unnamed.hideKeyboard
import unnamed.navigateSafe
import unnamed.onTextInputDoneClicked
import unnamed.requestFocusAndShowKeyboard
import unnamed.setClickListener
import unnamed.showToast
import unnamed.viewBinding

class ProfilePasswordRecoveryFragment : BaseFragment(R.layout.fragment_profile_password_recovery),
    View.OnClickListener {

    /**
     * Kept as the Lazy itself and read through value, so the view model is created on first access
     * from either callback.
     */
    private val lazyViewModel = viewModels<PasswordRecoveryViewModel>()

    /**
     * Holds the exact watcher instance that was added, so teardown can remove it; null while no
     * view exists.
     */
    private var textWatcher: TextWatcher? = null

    // Detaches the input listeners when the view binding is released.
    private val binding by viewBinding(FragmentProfilePasswordRecoveryBinding::bind) { binding ->
        binding.inputEmail.setOnEditorActionListener(null)
        binding.inputEmail.removeTextChangedListener(textWatcher)
        textWatcher = null
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()

        binding.recoverButton.setClickListener(this)
        val emailTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val uiState = lazyViewModel.value.uiState
                // Clears the error on any edit so an old message doesn't stay after the user
                // corrects the address; copy keeps the progress flag unchanged.
                uiState.value = uiState.value.copy(emailErrorStringRes = null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        }
        binding.inputEmail.addTextChangedListener(emailTextWatcher)
        // Stored only after being added, so the release callback removes the same instance.
        textWatcher = emailTextWatcher
        binding.inputEmail.onTextInputDoneClicked {
            requireActivity().hideKeyboard()
            // callOnClick goes through onClick, so keyboard submission and tapping the button
            // share one request path.
            binding.recoverButton.callOnClick()
        }
        binding.inputEmail.requestFocusAndShowKeyboard()
    }

    private fun setupToolbar() {
        toolbar?.setTitle(com.caltarex.resources.R.string.profile_section_name)
    }

    override fun subscribeToViewModel() {
        with(lazyViewModel.value) {
            collectInScope(uiState) { uiState ->
                binding.inputLayoutEmail.error = uiState.emailErrorStringRes?.getString()
                // Any state that isn't in progress maps back to ENABLED, so the button becomes
                // usable again after a failed request.
                binding.recoverButton.setState(if (uiState.isRequestInProgress) ProgressButton.State.PROGRESS else ProgressButton.State.ENABLED)
            }
            collectInScope(scope) { result ->
                if (result is PasswordRecoveryViewModel.PasswordRecoveryResult.Success) {
                    // On success the button is disabled before navigation, passing the email
                    // returned in the result.
                    binding.recoverButton.setState(ProgressButton.State.DISABLED)
                    findNavController().navigateSafe(
                        ProfilePasswordRecoveryFragmentDirections.actionGoSignInSettings(
                            true,
                            false,
                            result.email,
                            LoginFragment.SuccessfulLoginAction.OPEN_PROFILE_SETTINGS
                        )
                    )
                } else if (result is PasswordRecoveryViewModel.PasswordRecoveryResult.Failure) {
                    // Only Success and Failure are handled; any other result type is ignored here.
                    showToast(com.caltarex.resources.R.string.message_request_failed_with_retry, 1)
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A null text becomes an empty string, so the view model always gets a non-null email;
            // an empty field sends "".
            R.id.recoverButton -> lazyViewModel.value.requestPasswordRecovery(binding.inputEmail.text?.toString().orEmpty())
        }
    }

}
