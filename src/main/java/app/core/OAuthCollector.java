/*
 * Applies the OAuth email screen's view-model flows to its fragment, with one collector class
 * serving four flows chosen by kind. Each emit reads the fragment at that moment (its context, nav
 * controller or binding), so collection must run only while the fragment is attached and, for the
 * form state, while its binding exists. emit calls nothing that suspends.
 */
package app.core;

import androidx.navigation.NavController;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;
import com.caltarex.profile.auth.presentation.fragment.OAuthEmailRequestFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The OAuth email screen's collectors, one class switching on kind: 0 an error dialog text,
 * 1 signed in (the profile settings open), 2 the devices limit, 3 the form state.
 */
public final class OAuthCollector implements FlowCollector {
    public final OAuthEmailRequestFragment fragment;
    public final int kind;

    public OAuthCollector(OAuthEmailRequestFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A null message is the error flow's idle value, so no dialog is shown for it.
                if (value != null) {
                    new MaterialAlertDialogBuilder(this.fragment.requireContext()).setMessage((String) value).setPositiveButton(android.R.string.ok, null).show();
                }
                break;
            case 1:
                if (Boolean.TRUE.equals(value)) {
                    NavController navController = PackageQueries.findNavController(this.fragment);
                    // The login graph is popped inclusively before navigating, so Back from
                    // profile settings does not lead to the login screens.
                    navController.popBackStack(R.id.nav_graph_profile_login, true);
                    navController.navigate(com.caltarex.vpn.R.id.action_global_profileSettingsFragment);
                }
                break;
            case 2:
                if (Boolean.TRUE.equals(value)) {
                    FragmentUtils.showToast(this.fragment, com.caltarex.resources.R.string.dialog_profile_error_devices_limit_description);
                }
                break;
            // Any kind other than 0, 1 or 2 casts the value to OAuthEmailState. A null error res
            // clears the field's error, and a running request puts the button into progress.
            default: {
                OAuthEmailState state = (OAuthEmailState) value;
                FormViews binding = this.fragment.getBinding();
                Integer errorRes = state.getEmailErrorStringRes();
                binding.inputLayout.setError(errorRes != null ? this.fragment.getString(errorRes) : null);
                binding.button.setState(state.isRequestInProgress() ? ProgressButton.State.PROGRESS : ProgressButton.State.ENABLED);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
