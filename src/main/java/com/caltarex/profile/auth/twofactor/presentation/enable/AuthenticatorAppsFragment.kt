/*
 * Lists the authenticator apps the user can open before setting up two-factor sign-in. A button
 * tap passes one AuthenticatorApps value to OpenAppOrMarketViewModel. The view model answers on
 * appOrMarketToOpenEvent, and the fragment hands that value straight back through onAppOpened. The
 * continue button moves on to the private-key screen, carrying the view model's key.
 */
package com.caltarex.profile.auth.twofactor.presentation.enable

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.auth.twofactor.databinding.FragmentAuthenticatorAppsBinding
import kotlinx.coroutines.launch
import unnamed.AuthenticatorAppsFragmentArgs
import unnamed.BaseFragment
import unnamed.OpenAppOrMarketViewModel
import unnamed.setSafeOnClickListener
import unnamed.viewBinding

internal class AuthenticatorAppsFragment : BaseFragment(R.layout.fragment_authenticator_apps) {
    private val binding by viewBinding(FragmentAuthenticatorAppsBinding::bind)
    private val args by navArgs<AuthenticatorAppsFragmentArgs>()
    /**
     * The Factory is built from this screen's navigation args, so the view model starts from the
     * values the previous screen passed in.
     */
    private val viewModel by viewModels<OpenAppOrMarketViewModel> {
        OpenAppOrMarketViewModel.Factory(args)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            googleAuthenticatorButton.setSafeOnClickListener {
                viewModel.onAppClicked(AuthenticatorApps.GoogleAuthenticator)
            }
            authyButton.setSafeOnClickListener {
                viewModel.onAppClicked(AuthenticatorApps.Authy)
            }
            microsoftAuthenticatorButton.setSafeOnClickListener {
                viewModel.onAppClicked(AuthenticatorApps.MicrosoftAuthenticator)
            }
            duoAuthenticatorButton.setSafeOnClickListener {
                viewModel.onAppClicked(AuthenticatorApps.DuoAuthenticator)
            }
            continueButton.setSafeOnClickListener {
                // getPrivateKey is read at tap time and sent as a navigation argument;
                // PrivateKeyViewModel on the next screen is built from those args.
                val navDirection = AuthenticatorAppsFragmentDirections
                    .actionAuthenticatorAppsFragmentToAuthenticatorPrivateKeyFragment(viewModel.getPrivateKey())
                findNavController().navigate(navDirection)
            }
        }
    }

    override fun onToolbarReady() {
        launch {
            // The fragment launches nothing itself; it only feeds each emitted app back to the
            // view model.
            viewModel.appOrMarketToOpenEvent.collect {
                viewModel.onAppOpened(appToOpen = it)
            }
        }
        launch {
            viewModel.navigationEvent.collect { directions ->
                findNavController().navigate(directions)
            }
        }
    }
}
