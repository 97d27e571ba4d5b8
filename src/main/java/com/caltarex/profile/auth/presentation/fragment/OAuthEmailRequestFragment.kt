/*
 * Collects an email to finish an OAuth sign-in. The field is prefilled from the navigation
 * argument's OAuth result, and Continue sends the typed email with that result to
 * EmailChangeViewModel.submitEmail. The view model drives the screen through a state value, which
 * sets the field error and the button progress. Separate event flows show a toast, an error dialog
 * or a device-limit dialog, or hand off to LoginSuccessHandler. The text watcher is created with
 * each view and removed when the binding is released.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.caltarex.component.button.ProgressButton
import com.caltarex.component.dialog.MaterialDialog
import com.caltarex.component.dialog.MaterialDialog.DialogStyle
import com.caltarex.core.extensions.collectInScope
import com.caltarex.profile.auth.R
import com.caltarex.profile.auth.databinding.FragmentOauthEmailRequestBinding
import com.caltarex.resources.R as CoreUiR
import com.caltarex.profile.auth.presentation.fragment.BaseLoginFragment
import unnamed.DeviceLimitManageClickListener
import unnamed.EmailChangeViewModel
import unnamed.KeyboardUtils
import unnamed.LoginSuccessHandler
import unnamed.OAuthEmailRequestArgs
import unnamed.attachClickListener
import unnamed.configureInput
import unnamed.doOnActionDone
import unnamed.localizedString
import unnamed.showToast
import unnamed.viewBinding

class OAuthEmailRequestFragment : BaseLoginFragment(R.layout.fragment_oauth_email_request), View.OnClickListener {

    // Detaches the input listeners when the view binding is released
    private val binding by viewBinding(FragmentOauthEmailRequestBinding::bind) { binding ->
        binding.inputEmail.setOnEditorActionListener(null)
        binding.inputEmail.removeTextChangedListener(textWatcher)
        // Nulled after removal so the released view does not keep the old watcher;
        // onFragmentViewCreated builds a fresh one for each new view.
        textWatcher = null
    }

    private val viewModel by viewModels<EmailChangeViewModel>()

    /**
     * Navigation arguments. Their oAuthResult supplies both the prefilled email and the data sent
     * along with the submitted email.
     */
    private val oAuthResultViewModel by navArgs<OAuthEmailRequestArgs>()

    private var textWatcher: TextWatcher? = null

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar?.setTitle(CoreUiR.string.profile_section_name)

        binding.continueButton.attachClickListener(this)

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Any edit replaces the state with a copy whose error resource is null, keeping
                // the other fields. The state collector then sets the layout error to null.
                viewModel.state.value =
                    viewModel.state.value.copyWithEmailErrorStringRes(emailErrorStringRes = null)
            }
        }.also { watcher ->
            binding.inputEmail.addTextChangedListener(watcher)
        }

        // Done hides the keyboard and goes through the same onClick path as tapping Continue, so
        // both triggers submit identically.
        binding.inputEmail.doOnActionDone {
            KeyboardUtils.hideKeyboard(requireActivity())
            binding.continueButton.callOnClick()
        }

        binding.inputEmail.configureInput()

        // The watcher is already attached here, so setting the prefill also runs afterTextChanged
        // and clears any error.
        oAuthResultViewModel.oAuthResult.email?.let { hint ->
            binding.inputEmail.setText(hint)
        }
    }

    override fun observeViewModel() {
        viewModel.pendingEvents.collectInScope(this) { message ->
            showToast(message, Toast.LENGTH_LONG)
        }

        viewModel.errorEvents.collectInScope(this) { message ->
            MaterialDialog(requireContext(), DialogStyle.ACCENT).apply {
                title(CoreUiR.string.error)
                message(text = message)
                positiveButton(CoreUiR.string.ok)
                lifecycleOwner(this@OAuthEmailRequestFragment)
            }.safeShow("ProfileError")
        }

        // Any navigation event, whatever its value, opens profile settings through the login
        // success handler.
        viewModel.navigationEvents.collectInScope(this) {
            LoginSuccessHandler().onLoginSuccess(this, LoginFragment.SuccessfulLoginAction.OPEN_PROFILE_SETTINGS)
        }

        // The event value is unused. Each event shows the same device-limit dialog, whose positive
        // button leads to device management.
        viewModel.messageEvents.collectInScope(this) {
            MaterialDialog(requireContext(), MaterialDialog.DialogStyle.ACCENT).apply {
                title(CoreUiR.string.dialog_profile_error_devices_limit_title)
                message(CoreUiR.string.dialog_profile_error_devices_limit_description)
                positiveButton(CoreUiR.string.button_action_profile_manage_devices, click = DeviceLimitManageClickListener(this@OAuthEmailRequestFragment))
                negativeButton(CoreUiR.string.action_cancel)
                lifecycleOwner(this@OAuthEmailRequestFragment)
            }.safeShow("ProfileDeviceLimit")
        }

        viewModel.state.collectInScope(this) { state ->
            binding.inputLayoutEmail.error = state.emailErrorStringRes?.let { localizedString(it) }
            // A request in progress shows the progress state. Otherwise the button is enabled
            // again.
            binding.continueButton.setState(if (state.isRequestInProgress) {
                ProgressButton.State.PROGRESS
            } else {
                ProgressButton.State.ENABLED
            })
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.continueButton -> {
                // Missing text becomes an empty string, so submitEmail always receives a non-null
                // email.
                val email = binding.inputEmail.text?.toString().orEmpty()
                val oAuthResult = oAuthResultViewModel.oAuthResult

                viewModel.submitEmail(email, oAuthResult)
            }
        }
    }
}
