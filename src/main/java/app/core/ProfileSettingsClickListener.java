package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.caltarex.vpn.R;
import com.caltarex.vpn.profile.ProfileSettingsFragment;
import com.caltarex.vpn.profile.VpnProfileSettingsViewModel$BannerType;

/**
 * The clicks of profile settings, chosen by kind: 0 subscription card button, 1 subscription
 * status, 2 reset password, 3 log out, 4 upgrade banner, 5 close the upgrade banner, 6 browser
 * banner, 7 close the browser banner.
 */
public final class ProfileSettingsClickListener implements View.OnClickListener {
    public final ProfileSettingsFragment fragment;
    public final int kind;

    public ProfileSettingsClickListener(ProfileSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VpnProfileSettingsViewModel viewModel = this.fragment.getViewModel();
        switch (this.kind) {
            case 0:
            case 1:
            case 4:
                // The card, the status and the upgrade banner all open the paywall.
                ViewInsetsHelper.navigate(PackageQueries.findNavController(this.fragment),
                        new ActionOnlyNavDirections(R.id.action_global_buySubscriptionFragment));
                return;
            case 2:
                viewModel.resetPassword();
                return;
            case 3:
                viewModel.logOut();
                return;
            case 5:
                viewModel.closeBanner(VpnProfileSettingsViewModel$BannerType.UPGRADE_TO_PREMIUM);
                return;
            case 6:
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(this.fragment.getString(com.caltarex.resources.R.string.account_browser_promo_url))));
                return;
            default:
                viewModel.closeBanner(VpnProfileSettingsViewModel$BannerType.GET_ALOHA_BROWSER);
        }
    }
}
