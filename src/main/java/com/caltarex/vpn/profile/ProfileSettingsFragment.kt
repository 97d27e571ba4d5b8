/*
 * Shows a VPN profile settings screen that forwards taps on its buttons and promo banners to a
 * fragment-scoped view model, then redraws itself from that view model's flows. Click handlers are
 * wired once the view exists, and observeViewModel launches one collector per flow. onStart hands
 * the current context to the view model. The view model holds the screen's state, and the fragment
 * only maps emitted values onto views, navigation, toasts and messages.
 */
package com.caltarex.vpn.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.caltarex.core.viewbinding.viewBinding
import com.caltarex.vpn.databinding.FragmentProfileSettingsBinding
import com.caltarex.vpn.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.dpToPx
import unnamed.setSafeClickListener
import unnamed.showMessage
import unnamed.showToast

internal class ProfileSettingsFragment : BaseFragment(R.layout.fragment_profile_settings) {

    private val binding by viewBinding(FragmentProfileSettingsBinding::bind)
    /**
     * viewModels() scopes the instance to this fragment, so the same view model survives
     * configuration changes.
     */
    private val viewModel: VpnProfileSettingsViewModel by viewModels()

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(2131887245)
        binding.resendVerificationInclude.resendVerificationButton.setSafeClickListener {
            viewModel.onResendVerificationClicked()
        }
        binding.subscriptionStatus.setSafeClickListener { viewModel.onSubscriptionStatusClicked() }
        binding.resetPasswordButton.setSafeClickListener { viewModel.onResetPasswordButtonClicked() }
        binding.logOutButton.setSafeClickListener { viewModel.onLogOutClicked() }
        binding.upgradePromoBanner.setButtonOnClickListener { viewModel.onUpgradeBannerClicked() }
        // Neither close button hides its banner directly; banner visibility is set only by the
        // bannerFlow collector below.
        binding.upgradePromoBanner.setCloseBannerButtonOnClickListener { viewModel.disableUpgradePromoBanner() }
        binding.getBrowserBanner.setButtonOnClickListener { viewModel.onBrowserBannerClicked() }
        binding.getBrowserBanner.setCloseBannerButtonOnClickListener { viewModel.disableBrowserPromoBanner() }
    }

    // The base fragment is the coroutine scope these collectors are launched in.
    override fun observeViewModel() {
        launch {
            // Null values are dropped, so the resend block keeps its layout visibility until a
            // non-null flag arrives; false shows it and true hides it.
            viewModel.errorState.filterNotNull().collect { isEmailVerified ->
                binding.resendVerificationInclude.resendVerificationLayout.isVisible = !isEmailVerified
            }
        }
        launch {
            viewModel.resendButtonState.collect { buttonState ->
                binding.resendVerificationInclude.resendVerificationButton.text = buttonState.label
                binding.resendVerificationInclude.resendVerificationButton.isEnabled = buttonState.enabled
            }
        }
        launch {
            viewModel.dialogEvents.collect {
                // The emitted value is ignored, and any dialog event pops one destination off the
                // back stack.
                findNavController().navigateUp()
            }
        }
        launch {
            viewModel.toastEvents.collect { messageResId ->
                showToast(messageResId, 1)
            }
        }
        launch {
            viewModel.messageEvents.collect { message ->
                showMessage(message, false)
            }
        }
        launch {
            viewModel.headerState.collect { headerState ->
                binding.email.text = headerState.userEmail
                binding.subscriptionStatus.text = headerState.userStatus
                // The badge needs both flags, so a premium user whose email is unverified sees no
                // badge.
                binding.avatarPremiumBadge.isVisible = headerState.hasActivePremium && headerState.isEmailVerified
                binding.headerBackground.setImageResource(headerState.backgroundRes)
            }
        }
        launch {
            viewModel.bannerFlow.collect { promoBannerType ->
                binding.upgradePromoBanner.isVisible = promoBannerType == VpnProfileSettingsViewModel.BannerType.UPGRADE_TO_PREMIUM
                binding.getBrowserBanner.isVisible = promoBannerType == VpnProfileSettingsViewModel.BannerType.GET_ALOHA_BROWSER
                // Only the bottom padding changes: no banner gives 16 dp and either banner gives 8
                // dp, while left, top and right keep their current values.
                val verticalPadding = if (promoBannerType == null) {
                    dpToPx(16)
                } else {
                    dpToPx(8)
                }
                binding.headerConstraintLayout.setPadding(
                    binding.headerConstraintLayout.paddingLeft,
                    binding.headerConstraintLayout.paddingTop,
                    binding.headerConstraintLayout.paddingRight,
                    verticalPadding
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only on first creation, so returning to the screen calls
        // startProfileSettings again.
        viewModel.startProfileSettings(requireContext())
    }
}
