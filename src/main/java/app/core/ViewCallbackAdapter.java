package app.core;

import androidx.navigation.NavController;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.R;
import com.caltarex.profile.auth.presentation.fragment.CreatePasswordFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The create-password screen's collectors, one class switching on kind: 0 shows the state (the
 * error under the password, progress on the sign-up button), 1 handles a finished sign-up by
 * leaving the auth screens for the profile settings.
 */
public final class ViewCallbackAdapter implements FlowCollector {
    public final CreatePasswordFragment fragment;
    public final int kind;

    public ViewCallbackAdapter(CreatePasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        if (this.kind == 0) {
            ProfileLoginUiState state = (ProfileLoginUiState) value;
            Integer errorRes = state.getErrorMessage();
            this.fragment.getBinding().inputLayoutPassword.setError(errorRes != null ? this.fragment.getString(errorRes) : null);
            this.fragment.getBinding().signUpButton.setState(state.isLoading() ? ProgressButton.State.PROGRESS : ProgressButton.State.ENABLED);
        } else {
            NavController navController = PackageQueries.findNavController(this.fragment);
            navController.popBackStack(R.id.welcomeFragment, true);
            navController.navigate(com.caltarex.vpn.R.id.action_global_profileSettingsFragment);
        }
        return Unit.INSTANCE;
    }
}
