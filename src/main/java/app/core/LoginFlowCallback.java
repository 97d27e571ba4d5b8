/*
 * Turns each value from the login view model's flows into a screen update, with one instance per
 * flow. The kind picks the branch, and emit returns Unit so collection goes on.
 */
package app.core;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.presentation.fragment.LoginFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The login screen's collectors, one class switching on kind: 0 shows the state (field errors,
 * progress on the email login button), 1 a finished sign-in, 2 a devices-limit message.
 */
public final class LoginFlowCallback implements FlowCollector {
    public final LoginFragment fragment;
    public final int kind;

    public LoginFlowCallback(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // The cast assumes kind 0 only gets the uiState flow; any other value type throws
                // ClassCastException here.
                LoginUiState state = (LoginUiState) value;
                FragmentProfileLoginBinding binding = this.fragment.getBinding();
                binding.inputEmail.setError(state.emailError);
                binding.inputPassword.setError(state.passwordError);
                // A running request shows progress; otherwise the button goes back to enabled, so
                // a finished or failed login re-enables it.
                binding.loginWithEmailButton.setState(state.loginInProgress ? ProgressButton.State.PROGRESS : ProgressButton.State.ENABLED);
                break;
            }
            case 1:
                // The emitted value is ignored; any emission counts as a finished sign-in.
                this.fragment.openLoginDialog();
                break;
            default:
                // Every kind other than 0 and 1 lands here and reads the value as a string
                // resource id, so a new kind needs its own case.
                FragmentUtils.showToast(this.fragment, ((Number) value).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
