/*
 * Shows the secret key the user enters into an authenticator app, as text or as a QR code, chosen
 * by a two-tab TabLayout. The key text comes from PrivateKeyViewModel, built from the navigation
 * args. Close and export taps go to the view model. Continue goes straight to the
 * confirmation-code screen. Navigation the view model requests arrives on its navigation flow.
 */
package com.caltarex.profile.auth.twofactor.presentation.enable

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.auth.twofactor.databinding.FragmentAuthenticatorPrivateKeyBinding
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import unnamed.AuthenticatorPrivateKeyFragmentArgs
import unnamed.BaseFragment
import unnamed.PrivateKeyViewModel
import unnamed.SizeUtils
import unnamed.setSafeOnClickListener
import unnamed.viewBinding

internal class AuthenticatorPrivateKeyFragment : BaseFragment(R.layout.fragment_authenticator_private_key) {
    companion object {
        /**
         * These values are compared with TabLayout.Tab.position, so they must match the order of
         * the tabs in the layout.
         */
        private const val PAGE_PRIVATE_KEY_TEXT = 0
        private const val PAGE_PRIVATE_KEY_QR_CODE = 1
    }

    private val binding by viewBinding(FragmentAuthenticatorPrivateKeyBinding::bind)
    /**
     * args is declared below, but the factory lambda reads it only when the view model is first
     * used, after construction.
     */
    private val viewModel by viewModels<PrivateKeyViewModel> {
        PrivateKeyViewModel.Factory(args)
    }
    private val args by navArgs<AuthenticatorPrivateKeyFragmentArgs>()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar?.apply {
            inflateMenu(com.caltarex.component.R.menu.menu_close)
            setOnMenuItemClickListener {
                viewModel.onCloseClicked()
                true
            }
        }

        binding.privateKey.setText(viewModel.secretKey)
        binding.continueButton.setSafeOnClickListener {
            findNavController().navigate(
                AuthenticatorPrivateKeyFragmentDirections
                    .actionAuthenticatorPrivateKeyFragmentToEnterConfirmationCodeFragment()
            )
        }

        binding.exportKeyButton.setSafeOnClickListener {
            viewModel.onExportClicked()
        }

        // The listener fires only when the selection changes, so the starting tab is applied
        // separately below.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateForTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // Applies the initially selected tab. If no tab is selected, selectedTabPosition is -1,
        // getTabAt returns null and the !! throws, so the layout must start with a selection.
        updateForTab(binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)!!)
    }

    override fun onToolbarReady() {
        // lifecycleScope lives until the fragment itself is destroyed, not just its view.
        lifecycleScope.launch {
            viewModel.navigation.collect { directions ->
                findNavController().navigate(directions)
            }
        }
    }

    // Shows the text key or the QR code depending on the selected tab
    fun updateForTab(tab: TabLayout.Tab) {
        with(binding) {
            privateKey.isVisible = tab.position == PAGE_PRIVATE_KEY_TEXT
            exportKeyButton.isVisible = when (tab.position) {
                // The export button needs the text tab and at least one recovery code: tab 0 with
                // 3 codes shows it, tab 0 with 0 codes hides it, tab 1 always hides it.
                PAGE_PRIVATE_KEY_TEXT -> SizeUtils.size(viewModel.recoveryCodes) > 0
                else -> false
            }
            qrCode.isVisible = tab.position == PAGE_PRIVATE_KEY_QR_CODE
        }
    }
}
