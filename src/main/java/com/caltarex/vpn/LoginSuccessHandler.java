/*
 * Reacts to each value emitted on a collected flow by opening the profile login graph inside the
 * activity's navigation host. The emitted value is ignored. If profile settings is the current
 * screen, it is popped first so that login replaces it. OPEN_PROFILE_SETTINGS is passed as the
 * action to take after a successful login.
 */
package com.caltarex.vpn;

import androidx.navigation.NavController;

import com.caltarex.profile.auth.presentation.fragment.LoginFragment;

import kotlin.coroutines.Continuation;
import app.core.Function2Callback;
import app.core.LoginNavigation;
import androidx.navigation.NavDestination;
import app.core.UnitValue;
import app.core.ViewInsetsHelper;

public final class LoginSuccessHandler implements Function2Callback {
    public final VpnMainActivity activity;

    public LoginSuccessHandler(VpnMainActivity vpnMainActivity) {
        this.activity = vpnMainActivity;
    }

    @Override // Function2Callback
    public final Object emit(Object obj, Continuation continuation) {
        NavController findNavController = ViewInsetsHelper.findNavController(this.activity, R.id.navigationController);
        NavDestination currentDestination = findNavController.getCurrentDestination();
        // A null current destination skips the pop. Popping only this screen keeps profile
        // settings from sitting underneath the login screen.
        if (currentDestination != null && currentDestination.getId() == R.id.profileSettingsFragment) {
            findNavController.popBackStack();
        }
        LoginNavigation.Companion.getClass();
        // The true flag and the success action both go to ActionGlobalNavGraphProfileLogin, and
        // ViewInsetsHelper.navigate runs it on the same controller.
        ViewInsetsHelper.navigate(findNavController, new ActionGlobalNavGraphProfileLogin(true, LoginFragment.SuccessfulLoginAction.OPEN_PROFILE_SETTINGS));
        return UnitValue.UNIT;
    }
}
