/*
 * One collector class serves six profile-settings flows, and each instance is tied to one flow by
 * its kind. Each emit casts the value to the type that flow carries and reads the fragment's
 * binding again instead of holding it.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.caltarex.profile.core.data.entity.ProfileUser;
import com.caltarex.vpn.profile.ProfileSettingsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Applies the profile-settings flows, chosen by kind: 0 premium state (subscription card), 1
 * loading, 2 error message, 3 reset link sent, 4 plan label, 5 the signed-in user.
 */
public final class ProfileEventCallback implements Function2Callback {
    public final ProfileSettingsFragment fragment;
    public final int kind;

    public ProfileEventCallback(ProfileSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        FragmentProfileSettingsBinding binding = this.fragment.getBinding();
        // The value type follows the kind: Boolean for 0 and 1, an Integer string resource for 2
        // and 4, and a String for 3. Any other kind takes a nullable ProfileUser. A mismatched
        // pairing fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                // The card offers the upgrade only on the free plan.
                binding.subscriptionCard.getRoot().setVisibility(((Boolean) value) ? View.GONE : View.VISIBLE);
                break;
            case 1: {
                // Both account buttons are disabled while loading, so neither can be clicked again
                // until false arrives.
                boolean loading = (Boolean) value;
                binding.resetPasswordButton.setEnabled(!loading);
                binding.logOutButton.setEnabled(!loading);
                break;
            }
            case 2:
                // The Integer is used as a string resource id, so makeText resolves the text
                // itself.
                Toast.makeText(this.fragment.requireContext(), (Integer) value, Toast.LENGTH_LONG).show();
                break;
            case 3:
                // The emitted String fills the format argument of the reset-link message, and OK
                // only dismisses the dialog.
                new AlertDialog.Builder(this.fragment.requireContext())
                        .setMessage(this.fragment.getString(com.caltarex.resources.R.string.account_reset_link_sent, (String) value))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case 4:
                binding.subscriptionStatus.setText((Integer) value);
                break;
            default: {
                ProfileUser user = (ProfileUser) value;
                if (user == null) {
                    // Logged out (or the session ended): leave profile settings, if LoginSuccessHandler has not already.
                    PackageQueries.findNavController(this.fragment).popBackStack(com.caltarex.vpn.R.id.profileSettingsFragment, true);
                } else {
                    binding.email.setText(user.getEmail());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
