package app.core;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.caltarex.profile.auth.R;
import com.caltarex.profile.auth.presentation.fragment.LoginFragment;

/**
 * What a finished sign-in on the login or welcome screen leads to: the profile settings (the
 * login screens leave the back stack), or back to where the login was asked for.
 */
public final class LoginDialogShower {
    public final void show(Fragment fragment, LoginFragment.SuccessfulLoginAction action, boolean isNewUser) {
        NavController navController = PackageQueries.findNavController(fragment);
        if (action == LoginFragment.SuccessfulLoginAction.OPEN_PROFILE_SETTINGS) {
            navController.popBackStack(R.id.nav_graph_profile_login, true);
            navController.navigate(com.caltarex.vpn.R.id.action_global_profileSettingsFragment);
        } else {
            navController.popBackStack(R.id.nav_graph_profile_login, true);
        }
    }
}
