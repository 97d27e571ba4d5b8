/*
 * A click handler for the settings hub rows. Each row gets its own listener, made with the hosting
 * fragment and that row's kind. A click navigates through the fragment's NavController, or, for
 * the store row, starts an activity.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.caltarex.profile.auth.presentation.fragment.LoginFragment;
import com.caltarex.purchases.core.data.PremiumEntryPoint;
import com.caltarex.vpn.ActionGlobalBuySubscriptionFragment;
import com.caltarex.vpn.ActionGlobalNavGraphProfileLogin;
import com.caltarex.vpn.R;
import com.caltarex.vpn.ToNavGraphModalNavAction;
import com.caltarex.vpn.settings.SettingsFragment;

/**
 * The rows of the settings hub, by kind: 0 banner and 1 premium open the paywall, 2 profile opens
 * the profile settings (or the login graph when signed out), 3 privacy settings, 4 feedback, 5 terms,
 * 6 privacy policy and 7 about in the in-app web page, 8 rate us opens the store.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    /**
     * Chosen at construction. Every kind other than 0 to 7 takes the store path in the default
     * branch.
     */
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        // Context and NavController are fetched for every kind, including the store row. The
        // fragment must therefore be attached and hosted in a NavHostFragment, or these calls
        // throw IllegalStateException.
        Context context = fragment.requireContext();
        NavController navController = NavHostFragment.findNavController(fragment);
        switch (this.kind) {
            case 0:
            // The banner and premium rows pass the same entry point, so the paywall cannot tell
            // them apart.
            case 1:
                navController.navigate(new ActionGlobalBuySubscriptionFragment(PremiumEntryPoint.VpnPremiumSettingsItem.INSTANCE));
                return;
            case 2:
                // The profile user is read at click time. When it is null, the login graph opens
                // with OPEN_PROFILE_SETTINGS, so a successful login continues to the profile
                // settings.
                if (ProfileUserProvider.INSTANCE.getProfileUser() != null) {
                    navController.navigate(R.id.action_global_profileSettingsFragment);
                } else {
                    navController.navigate(new ActionGlobalNavGraphProfileLogin(false, LoginFragment.SuccessfulLoginAction.OPEN_PROFILE_SETTINGS));
                }
                return;
            case 3:
                navController.navigate(R.id.action_settingsFragment_to_vpnSettingsFragment);
                return;
            case 4:
                navController.navigate(R.id.action_settingsFragment_to_feedbackFragment);
                return;
            case 5:
                // Each web row reads its link and title from string resources at click time and
                // passes both to the modal web page graph.
                navController.navigate(new ToNavGraphModalNavAction(context.getString(R.string.terms_link), context.getString(com.caltarex.resources.R.string.terms)));
                return;
            case 6:
                navController.navigate(new ToNavGraphModalNavAction(context.getString(R.string.policy_link), context.getString(com.caltarex.resources.R.string.privacy)));
                return;
            case 7:
                navController.navigate(new ToNavGraphModalNavAction(context.getString(R.string.about_link), context.getString(com.caltarex.resources.R.string.settings_item_about)));
                return;
            default: {
                // The market scheme opens the store app on this package's page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                try {
                    // When no app handles the market link, the web store page is tried. If that
                    // also has no handler, the exception reaches the caller.
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                return;
            }
        }
    }
}
