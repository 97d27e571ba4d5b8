/*
 * Handles the taps on the authenticator apps screen. Index 4 moves on to the private key screen,
 * passing the view model's token as navigation arguments. Any other index picks an
 * AuthenticatorApp entry by its declaration position and tries, in order, the app's own launcher,
 * the store app's page for it, and the store's web page. If nothing can open any of them, an error
 * message resource goes to the view model's UI state.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.caltarex.profile.auth.twofactor.R;
import com.caltarex.profile.auth.twofactor.data.AuthenticatorApp;
import com.caltarex.profile.auth.twofactor.presentation.enable.AuthenticatorAppsFragment;

/**
 * Taps on the authenticator apps screen: 0..3 open the app of that AuthenticatorApp entry, or its
 * store page when it is not installed; 4 goes on to the key screen with the key.
 */
public final class ClickCallback implements View.OnClickListener {
    public final AuthenticatorAppsFragment fragment;
    public final int index;

    public ClickCallback(AuthenticatorAppsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        AuthenticatorAppsViewModel viewModel = fragment.getViewModel();
        // Handled before the enum lookup, so 4 never indexes AuthenticatorApp.
        if (index == 4) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_authenticatorAppsFragment_to_authenticatorPrivateKeyFragment,
                    new AuthenticatorPrivateKeyFragmentArgs(viewModel.getToken()).toBundle());
            return;
        }
        // The tap index follows enum declaration order, so reordering the entries changes which
        // app each button opens.
        String packageId = AuthenticatorApp.values()[index].getPackageId();
        Context context = fragment.requireContext();
        // Null when the package is not installed or has no launcher activity; the store page is
        // then tried in its place.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageId);
        try {
            context.startActivity(launch != null ? launch
                    : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException e) {
            // Reached when no activity can handle the launch or store-app intent, for example on a
            // device without a store app.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
            } catch (ActivityNotFoundException e2) {
                // Last resort: the screen shows a message instead of crashing.
                viewModel.uiState.tryEmit(R.string.twofactor_no_app_to_open);
            }
        }
    }
}
