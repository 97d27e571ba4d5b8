/*
 * Collects the code from the authenticator app and passes each edit and the continue tap to
 * ConfirmationCodeViewModel. Four view-model streams drive the screen. An onboarding result that
 * is a Success navigates to its nextScreen. A button state toggles the progress indicator. Code
 * errors are shown on the field. Navigation commands either close the flow back to the profile or
 * open the success screen.
 */
package com.caltarex.profile.auth.twofactor.presentation.enable

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.auth.twofactor.databinding.FragmentEnterConfirmationCodeBinding
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.ConfirmationCodeViewModel
import unnamed.requestFocusOnShow
import unnamed.setSafeOnClickListener
import unnamed.viewBinding

internal class EnterConfirmationCodeFragment : BaseFragment(R.layout.fragment_enter_confirmation_code) {
    private val binding by viewBinding(FragmentEnterConfirmationCodeBinding::bind)
    private val viewModel by viewModels<ConfirmationCodeViewModel>()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar?.apply {
            inflateMenu(com.caltarex.component.R.menu.menu_close)
            setOnMenuItemClickListener {
                viewModel.onCloseClicked()
                true
            }
        }

        binding.codeField.setListener {
            viewModel.onCodeChanged(it)
        }
        binding.continueButton.setSafeOnClickListener {
            viewModel.onContinueClicked()
        }
        binding.codeField.binding.numberEditText.requestFocusOnShow()
    }

    override fun onToolbarReady() {
        launch {
            // Only Success results act; any other result type is ignored here.
            viewModel.onboardingLogic.collect { result ->
                if (result is Success) {
                    findNavController().navigate(result.data.nextScreen)
                }
            }
        }

        launch {
            // State.InProgress is used as a value, so an identity check marks it, and every other
            // state turns the progress indicator off.
            viewModel.continueButtonState.map { it === State.InProgress }.collect {
                binding.continueButton.isInProgress = it
            }
        }

        launch {
            viewModel.codeError.collect {
                binding.codeField.isErrorEnabled = true
                // A null error is passed on as null, while error mode stays switched on.
                binding.codeField.error = it?.asString(requireContext())
            }
        }

        launch {
            // With inclusive false, Close pops everything above myProfileFragment and leaves the
            // profile on top. If the profile is not on the back stack, nothing is popped.
            viewModel.navigation.collect { command ->
                when (command) {
                    is ConfirmationCodeNavCommand.Close -> findNavController().popBackStack(R.id.myProfileFragment, false)
                    is ConfirmationCodeNavCommand.ToSuccessScreen -> findNavController().navigate(command.directions)
                }
            }
        }
    }
}
