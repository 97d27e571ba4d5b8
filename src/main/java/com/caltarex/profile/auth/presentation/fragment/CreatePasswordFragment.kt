/*
 * Lets the user pick a sign-up password, grading it live against the view model's password rules
 * and submitting it with the email from the navigation arguments. Each edit recomputes the passed
 * rules and a strength level and writes them into the view model's state flow.
 * subscribeToViewModel then renders that state as the strength label and colour, per-rule icons,
 * error styling and button state. A success event pops back past the welcome screen and hands
 * navigation to the injected navigator, while error events become toasts.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.caltarex.component.button.ProgressButton
import com.caltarex.core.extensions.collectInScope
import com.caltarex.profile.auth.R
import com.caltarex.profile.auth.databinding.FragmentProfileCreatePasswordBinding
import org.koin.android.ext.android.inject
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.LocalizedContextHolder
import unnamed.PasswordRule
import unnamed.PasswordStrength
import unnamed.ProfileNavigator
import unnamed.SignUpFragmentArgs
import unnamed.SignUpViewModel
import unnamed.getColorFromAttr
import unnamed.hideKeyboard
import unnamed.setClickListener
import unnamed.setOnImeDoneListener
import unnamed.showToast
import unnamed.viewBinding

internal class CreatePasswordFragment : BaseFragment(
    layoutResId = R.layout.fragment_profile_create_password
), View.OnClickListener {

    /**
     * viewModels() scopes the view model to this fragment, so sign-up state lasts as long as the
     * fragment and is not shared with the activity.
     */
    private val viewModel: SignUpViewModel by viewModels()

    /**
     * Holds the exact watcher instance added in onFragmentViewCreated so that the binding's
     * cleanup block can remove that same instance.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * The block given to viewBinding receives the binding and detaches the editor-action listener
     * and the stored watcher from the password field.
     */
    private val binding: FragmentProfileCreatePasswordBinding by viewBinding(FragmentProfileCreatePasswordBinding::bind) {
        it.inputPassword.setOnEditorActionListener(null)
        it.inputPassword.removeTextChangedListener(textWatcher)
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar?.setTitle(com.caltarex.resources.R.string.profile_section_name)
        binding.signUpButton.setClickListener(this)
        // Runs after every edit. For example, text passing two rules gives level 2 and a disabled
        // button, and passing three gives level 3 and an enabled one. errorRes is cleared on each
        // edit, so a shown error disappears once the user types again.
        binding.inputPassword.addTextChangedListener(
            afterTextChanged = {
                val passwordText = it?.toString() ?: ""
                val passedRules = viewModel.passwordValidator.rules
                    .filter { rule -> rule.matches(passwordText) }
                    .toSet()
                // Strength level is the number of passed rules, capped at 3; empty input has no level.
                val strengthLevel = when (passedRules.size) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> 3
                }
                val passwordStrength = if (passwordText.isEmpty()) {
                    // Empty text gets level -1 and no passed rules, even if some rule would match
                    // an empty string. The subscriber turns -1 into a blank label and warning
                    // icons on every rule row.
                    PasswordStrength(-1, emptySet())
                } else {
                    PasswordStrength(strengthLevel, passedRules)
                }
                viewModel.state.value = viewModel.state.value.copy(
                    passwordStrength = passwordStrength,
                    errorRes = null,
                    isSignUpButtonEnabled = passwordStrength.level == 3
                )
            }
        ).let { textWatcher = it }
        // The Done key hides the keyboard and triggers the button's click, so it follows the same
        // onClick path as a tap.
        binding.inputPassword.setOnImeDoneListener {
            requireActivity().hideKeyboard()
            binding.signUpButton.callOnClick()
        }
        // Logged on each view creation, so it fires again whenever the view is recreated.
        Analytics.instance.logEvent("SignUpPasswordScreenShown", "step", "2")
    }

    override fun subscribeToViewModel() {
        viewModel.state.collectInScope(this) { state ->
            val passwordStrength = state.passwordStrength
            binding.passwordStrengthIndicator.setStrengthLevel(passwordStrength.level)
            val level = passwordStrength.level
            // Levels 0 and 1 share the "poor" label. Any other level, including -1, maps to the
            // sentinel -1, which clears the label below.
            val strengthLabelRes = when (level) {
                0 -> com.caltarex.resources.R.string.profile_password_strength_poor
                1 -> com.caltarex.resources.R.string.profile_password_strength_poor
                2 -> com.caltarex.resources.R.string.profile_password_strength_good
                3 -> com.caltarex.resources.R.string.profile_password_strength_best
                else -> -1
            }
            if (strengthLabelRes != -1) {
                binding.passwordStrengthLabel.text = getString(strengthLabelRes)
                binding.passwordStrengthLabel.setTextColor(
                    when (level) {
                        0 -> getColorFromAttr(com.caltarex.component.R.attr.colorDestructive, requireContext())
                        1 -> getColorFromAttr(com.caltarex.component.R.attr.colorDestructive, requireContext())
                        2 -> getColorFromAttr(com.caltarex.component.R.attr.additionalColorOrange, requireContext())
                        3 -> getColorFromAttr(com.caltarex.component.R.attr.additionalColorGreen, requireContext())
                        else -> getColorFromAttr(com.caltarex.component.R.attr.textColorSecondary, requireContext())
                    }
                )
            } else {
                binding.passwordStrengthLabel.text = ""
            }
            val checkDoneDrawable = ContextCompat.getDrawable(
                requireContext(),
                com.caltarex.component.R.drawable.ic_password_check_done
            )
            val warningDrawable = ContextCompat.getDrawable(
                requireContext(),
                com.caltarex.component.R.drawable.img_alert_warning
            )
            val passedRules = passwordStrength.passedRules
            // Each rule row shows the check icon only when its rule is in the passed set, and the
            // warning icon otherwise.
            val uppercaseDrawable = if (passedRules.contains(PasswordRule.Uppercase)) checkDoneDrawable else warningDrawable
            val numberLetterDrawable =
                if (passedRules.contains(PasswordRule.NumbersAndLetters)) checkDoneDrawable else warningDrawable
            val lengthDrawable = if (passedRules.contains(PasswordRule.Length)) checkDoneDrawable else warningDrawable
            binding.uppercaseCheckIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(uppercaseDrawable, null, null, null)
            binding.numberLetterCheckIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(numberLetterDrawable, null, null, null)
            binding.lengthCheckIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(lengthDrawable, null, null, null)
            if (level != -1) {
                binding.errorLabel.isVisible = false
            }
            val errorRes = state.errorRes
            // When an error is present, focus moves to the password field unless the field already
            // has it.
            if (errorRes != null && !binding.inputPassword.hasFocus()) {
                binding.inputPassword.requestFocusFromTouch()
            }
            // The error text is resolved through LocalizedContextHolder.context rather than the
            // fragment's own context.
            val errorText = errorRes?.let { LocalizedContextHolder.context.getString(it) }
            // The field's stroke and hint use the accent colour normally and the destructive
            // colour while an error is shown.
            val inputColor = if (errorText == null) {
                getColorFromAttr(com.caltarex.component.R.attr.accentColorPrimary, requireContext())
            } else {
                getColorFromAttr(com.caltarex.component.R.attr.colorDestructive, requireContext())
            }
            binding.inputLayoutPassword.setBoxStrokeColor(inputColor)
            binding.inputLayoutPassword.setHintTextColor(ColorStateList.valueOf(inputColor))
            binding.errorLabel.isVisible = errorText != null
            binding.errorLabel.text = errorText ?: ""
            // Disabled takes precedence over progress. If the button is disabled while a request
            // is in progress, it shows DISABLED, not PROGRESS.
            binding.signUpButton.setState(
                if (!state.isSignUpButtonEnabled) {
                    ProgressButton.State.DISABLED
                } else if (state.isInProgress) {
                    ProgressButton.State.PROGRESS
                } else {
                    ProgressButton.State.ENABLED
                }
            )
        }
        viewModel.errorEvents.collectInScope(this, this::showToast)
        viewModel.successEvents.collectInScope(this) {
            val navController = findNavController()
            // inclusive = true removes welcomeFragment itself along with every screen above it,
            // before the navigator decides the next destination.
            navController.popBackStack(R.id.welcomeFragment, true)
            navigator.navigate(navController)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The password is read from the field at click time, and null text becomes an empty
            // string.
            R.id.signUpButton -> viewModel.onSignUpClicked(
                email = args.email,
                password = binding.inputPassword.text?.toString().orEmpty()
            )
        }
    }

    /**
     * Resolved lazily from Koin on first access, which happens in the success handler.
     */
    private val navigator: ProfileNavigator by inject()

    /**
     * Lazily reads the navigation arguments. The email is used only when the sign-up button is
     * clicked.
     */
    private val args: SignUpFragmentArgs by navArgs()
}
