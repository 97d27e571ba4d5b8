package app.core;

import android.content.Context;

import androidx.navigation.NavController;

import com.caltarex.vpn.R;
import com.caltarex.vpn.ToNavGraphModalNavAction;

import kotlin.Unit;

/**
 * Link actions of the VPN screen's privacy-policy dialog, chosen by kind: 0 opens the privacy
 * policy, any other kind the terms of use, each as an in-app web page.
 */
public final class NavigationCallback implements LinkAction {
    public final int kind;
    public final NavController navController;
    public final VpnMainViewModel viewModel;

    public NavigationCallback(VpnMainViewModel viewModel, NavController navController, int kind) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        Context context = this.navController.getContext();
        switch (this.kind) {
            case 0:
                this.navController.navigate(new ToNavGraphModalNavAction(context.getString(R.string.policy_link), context.getString(com.caltarex.resources.R.string.privacy)));
                break;
            default:
                this.navController.navigate(new ToNavGraphModalNavAction(context.getString(R.string.terms_link), context.getString(com.caltarex.resources.R.string.terms)));
                break;
        }
        return Unit.INSTANCE;
    }
}
