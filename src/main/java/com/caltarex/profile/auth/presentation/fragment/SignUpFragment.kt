/*
 * Runs the sign-up email screen. The typed email goes to SignUpViewModel, and the view model's
 * state drives the input error and the continue button's progress mode. When the view model emits
 * a submitted email, the screen moves to password creation. Typing clears the error, and the
 * keyboard's Done action reuses the continue button's click path. The email watcher is kept in a
 * field so the binding's trailing block can detach it along with the editor action listener.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.caltarex.component.button.ProgressButton
import com.caltarex.profile.auth.databinding.FragmentProfileSignUpBinding
import com.caltarex.profile.auth.R
import com.caltarex.resources.R.string as RString
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.SignUpViewModel
import unnamed.focusOnCreate
import unnamed.getThemeColor
import unnamed.hideKeyboard
import unnamed.launchInLifecycle
import unnamed.localized
import unnamed.navigateSafe
import unnamed.safeSetOnImeActionDoneListener
import unnamed.setSafeOnClickListener
import unnamed.showToast
import unnamed.viewBinding

class SignUpFragment : BaseFragment(R.layout.fragment_profile_sign_up), View.OnClickListener {

    /**
     * The trailing block removes the same watcher instance that onFragmentViewCreated stored in
     * textWatcher, then drops the reference.
     */
    private val binding by viewBinding(FragmentProfileSignUpBinding::bind) {
        inputEmail.setOnEditorActionListener(null)
        inputEmail.removeTextChangedListener(textWatcher)
        textWatcher = null
    }

    /**
     * Nullable so the binding block can clear it after detaching.
     */
    private var textWatcher: TextWatcher? = null

    private val viewModel: SignUpViewModel by viewModels()

    override fun onFragmentViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        toolbar?.setTitle(RString.profile_section_name)
        binding.continueButton.setSafeOnClickListener(this)
        binding.goToLoginButton.setSafeOnClickListener(this)

        val emailTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Typing clears the previous error while keeping the loading flag
                viewModel.state.value = viewModel.state.value.copy(errorMessage = null)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        binding.inputEmail.addTextChangedListener(emailTextWatcher)
        textWatcher = emailTextWatcher

        // Done hides the keyboard, then triggers onClick for continueButton, so validation and
        // submission run through one path.
        binding.inputEmail.safeSetOnImeActionDoneListener {
            requireActivity().hideKeyboard()
            binding.continueButton.callOnClick()
        }

        binding.inputEmail.focusOnCreate()

        // If the sentence reads "Already have an account? Log in" and login is "Log in", indexOf
        // gives 25, so both spans cover characters 25 to 31.
        binding.goToLoginButton.text = getString(RString.profile_log_in).let { login ->
            getString(
                RString.profile_log_in_suggestion_with_placeholder,
                login,
            ).let {
                SpannableString(it).apply {
                    val logInLabelStart = it.indexOf(login)
                    // A translation without the login word yields -1, and the sentence is shown
                    // unstyled instead of failing on a negative span range.
                    if (logInLabelStart >= 0) {
                        val accentColor = getThemeColor(
                            com.caltarex.component.R.attr.accentColorPrimary,
                            requireContext(),
                        )
                        setSpan(
                            TypefaceSpan("sans-serif-medium"),
                            logInLabelStart,
                            logInLabelStart + login.length,
                            0,
                        )
                        setSpan(
                            ForegroundColorSpan(accentColor),
                            logInLabelStart,
                            logInLabelStart + login.length,
                            0,
                        )
                    }
                }
            }
        }
    }

    override fun subscribeFragment() {
        launch {
            // Each emitted email becomes the navigation argument for the password screen.
            viewModel.emailSubmitted.collect { email ->
                findNavController().navigateSafe(SignUpFragmentDirections.actionSignUpFragmentToCreatePasswordFragment(email))
            }
        }
        viewLifecycleOwner.launchInLifecycle {
            viewModel.state.collect { state ->
                binding.inputLayoutEmail.error = state.errorMessage?.localized
                // Only two button states come from state: PROGRESS while loading, ENABLED
                // otherwise.
                binding.continueButton.state = if (state.isLoading) {
                    ProgressButton.State.PROGRESS
                } else {
                    ProgressButton.State.ENABLED
                }
            }
        }
        viewLifecycleOwner.launchInLifecycle {
            viewModel.toastMessage.collect { message ->
                showToast(message)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The coroutine runs in the view model's scope, so it is not cancelled along with the
            // fragment's view; empty or null text is sent as an empty string.
            R.id.continueButton -> viewModel.viewModelScope.launch {
                viewModel.onEmailEntered(binding.inputEmail.text?.toString() ?: "")
            }

            // The login button navigates directly without going through the view model.
            R.id.goToLoginButton -> findNavController().navigateSafe(SignUpFragmentDirections.actionSignUpFragmentToNavGraphProfileLogin())
        }
    }
}
