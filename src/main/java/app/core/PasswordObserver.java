package app.core;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.profile.auth.twofactor.presentation.enable.EnterPasswordFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collectors of the 2FA password screen by kind: 0 the error under the field (a string resource,
 * null clears it), 1 the loading state of the continue button, 2 the key the server answered
 * (the task navigates on with it, nothing to show).
 */
public final class PasswordObserver implements FlowCollector<Object> {
    public final EnterPasswordFragment fragment;
    public final int kind;

    public PasswordObserver(EnterPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                fragment.getBinding().inputLayoutPassword.setError(value == null ? null : fragment.getString((Integer) value));
                break;
            case 1:
                fragment.getBinding().continueButton.setState((Boolean) value ? ProgressButton.State.PROGRESS : ProgressButton.State.ENABLED);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
