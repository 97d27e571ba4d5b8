/*
 * Shows a promo offering two-factor setup and records in preferences that it was seen each time
 * the screen resumes. "Yes" logs a tracker event, stops with a message when offline, and then
 * either navigates to the enable-2FA screen for registered users or presents authentication.
 * "Later" logs an event and navigates up.
 */
package com.caltarex.profile.auth.twofactor.presentation.promo

import android.os.Bundle
import android.view.View
import androidx.core.view.setPadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.caltarex.profile.auth.twofactor.R
import unnamed.FragmentProfile2faPromoBinding
import unnamed.Profile2FAPromoFragmentArgs
import unnamed.Profile2FAPromoViewModel
import unnamed.ProfilePreferences
import unnamed.ToolbarFragment
import unnamed.setClickListener
import unnamed.viewBinding

class Profile2FAPromoFragment : ToolbarFragment(R.layout.fragment_profile_2fa_promo) {

    private val binding: FragmentProfile2faPromoBinding by viewBinding(FragmentProfile2faPromoBinding::bind)
    private val args by navArgs<Profile2FAPromoFragmentArgs>()
    private val viewModel: Profile2FAPromoViewModel by viewModels()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun onResume() {
        // The flag is set on resume rather than on a button tap, so displaying the promo is enough
        // to mark it shown.
        super.onResume()
        // Do not show this promo dialog again for current cycle
        viewModel.profilePreferences.is2FAPromoShown = true
    }

    private fun setupViews() {
        with(binding) {
            buttonPositive.setClickListener {
                onPositiveButtonClick()
            }
            buttonNegative.setClickListener {
                onNegativeButtonClick()
            }
        }
        // Padding is reset to 0 after every layout change of the image, which overrides any
        // padding applied to it before that layout pass.
        binding.promoImage.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.promoImage.setPadding(0)
        }
    }

    private fun onPositiveButtonClick() {
        // The tap is tracked before the connectivity check, so it is counted even when the user is
        // offline and nothing else happens.
        viewModel.onTrackerEvent("button tapped", "yes")
        if (!requireContext().isNetworkConnectionAvailable) {
            requireContext().showNetworkConnectionNotAvailableMessage()
            return
        }

        // Registered users go straight to the enable-2FA destination; anyone else is first sent to
        // authentication.
        if (ProfilePreferences.isUserRegistered) {
            findNavController().navigate(R.id.profile_enable_2fa_dest, null)
        } else {
            requireContext().presentAuthFragment()
        }
    }

    private fun onNegativeButtonClick() {
        viewModel.onTrackerEvent("button tapped", "later")
        findNavController().navigateUp()
    }
}
