package app.core;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.caltarex.profile.auth.twofactor.R;
import com.caltarex.profile.auth.twofactor.presentation.enable.AuthenticatorPrivateKeyFragment;

/**
 * Taps on the private key screen: 0 goes on to the confirmation code screen, 1 hands the key
 * (otpauth URI) to an authenticator app.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AuthenticatorPrivateKeyFragment fragment;
    public final int kind;

    public ActionClickListener(AuthenticatorPrivateKeyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_authenticatorPrivateKeyFragment_to_enterConfirmationCodeFragment);
        } else {
            fragment.startActivity(fragment.getViewModel().exportIntent);
        }
    }
}
