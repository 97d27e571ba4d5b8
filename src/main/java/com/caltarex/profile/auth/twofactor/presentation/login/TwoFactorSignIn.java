package com.caltarex.profile.auth.twofactor.presentation.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.caltarex.profile.auth.twofactor.R;

import app.core.TwoFactorLoginArgs;

/**
 * The end of the 2FA login: the screens of the code graph go, and the screen that asked (login or
 * welcome) hears it as the Fragment result keyed by TwoFactorLoginArgs' class name ("signedIn").
 */
public final class TwoFactorSignIn {
    private TwoFactorSignIn() {
    }

    public static void finish(Fragment fragment) {
        Bundle result = new Bundle();
        result.putBoolean("signedIn", true);
        fragment.getParentFragmentManager().setFragmentResult(TwoFactorLoginArgs.class.getName(), result);
        NavHostFragment.findNavController(fragment).popBackStack(R.id.nav_graph_enter_2fa_code, true);
    }
}
