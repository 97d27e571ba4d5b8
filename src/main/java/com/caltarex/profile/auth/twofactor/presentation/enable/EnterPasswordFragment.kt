/*
 * Asks for the account password while setting up two-factor sign-in. Each text change and the
 * continue tap go to EnterPasswordViewModel. The fragment then renders what the view model emits:
 * password errors, navigation directions, the in-progress state of the button, and a request to
 * confirm a simple password.
 */
package com.caltarex.profile.auth.twofactor.presentation.enable

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.auth.twofactor.databinding.FragmentEnterPasswordBinding
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.EnterPasswordViewModel
import unnamed.setSafeOnClickListener
import unnamed.showKeyboard
import unnamed.viewBinding

internal class EnterPasswordFragment : BaseFragment(R.layout.fragment_enter_password) {
    private val binding by viewBinding(FragmentEnterPasswordBinding::bind)
    private val viewModel by viewModels<EnterPasswordViewModel>()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Only the finished text matters, so the other two callbacks do nothing, and the view
            // model gets the whole text after every edit.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onInputChanged(s.toString())
            }
        })

        binding.continueButton.setSafeOnClickListener {
            viewModel.onContinueClicked()
        }

        // Error display is switched on once here; the passwordError collector below only replaces
        // the message.
        binding.inputPasswordLayout.isErrorEnabled = true

        showKeyboard(binding.inputPassword)
    }

    override fun onToolbarReady() {
        launch {
            viewModel.passwordError.collect {
                binding.inputPasswordLayout.error = it?.asString(requireContext())
            }
        }

        launch {
            viewModel.navCommand.collect { directions ->
                findNavController().navigate(directions)
            }
        }

        launch {
            // Each emission shows a new bottom sheet, and only its confirm callback calls
            // useSimplePassword. Dismissing the sheet any other way leaves the view model
            // untouched.
            viewModel.useSimplePasswordEvent.collect {
                val bottomSheet = SimplePasswordBottomSheet()
                bottomSheet.onConfirmClicked = {
                    viewModel.useSimplePassword()
                }
                bottomSheet.show(parentFragmentManager, SimplePasswordBottomSheet.TAG)
            }
        }

        launch {
            // Any state other than State.InProgress turns the progress indicator off.
            viewModel.continueButtonState.collect { state ->
                binding.continueButton.isInProgress = state is State.InProgress
            }
        }
    }
}
