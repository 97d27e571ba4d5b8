/*
 * After each edit, removes the shown email error, either on the field itself or by replacing the
 * screen's state with a copy that keeps only its in-progress or loading flag.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.caltarex.profile.auth.presentation.fragment.OAuthEmailRequestFragment;
import com.caltarex.profile.auth.presentation.fragment.ProfilePasswordRecoveryFragment;
import com.caltarex.profile.auth.presentation.fragment.SignUpFragment;

/**
 * The email fields' text watchers, one class switching on kind: an edit clears the shown email
 * error. Kind 1 watches the field itself, kinds 6, 7 and 10 clear the error in the screen's state.
 */
public final class EmailTextWatcher implements TextWatcher {
    /**
     * The type of target depends on kind: a TextView for 1 and the matching fragment for 6, 7 and
     * 10. A mismatch throws ClassCastException on the first edit.
     */
    public final Object target;
    public final int kind;

    public EmailTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 1:
                ((TextView) target).setError(null);
                return;
            case 6: {
                OAuthViewModel viewModel = ((OAuthEmailRequestFragment) target).getViewModel();
                // The new state takes only the request-in-progress flag from the old one, so an
                // edit made during a request leaves that flag set.
                viewModel.exchangeFlow.setValue(new OAuthEmailState(null, viewModel.exchangeFlow.getValue().isRequestInProgress()));
                return;
            }
            case 7: {
                // This fragment holds its view model in a Lazy, and getValue creates it on the
                // first edit if nothing has created it before.
                PasswordRecoveryViewModel viewModel = (PasswordRecoveryViewModel) ((ProfilePasswordRecoveryFragment) target).viewModel.getValue();
                // Only the loading flag is read from the previous state. The error argument is
                // null.
                viewModel.getState().setValue(new PasswordRecoveryState(null, viewModel.getState().getValue().isLoading()));
                return;
            }
            case 10: {
                SignUpViewModel viewModel = ((SignUpFragment) target).getViewModel();
                viewModel.getState().setValue(new SignUpState(null, viewModel.getState().getValue().isLoading()));
                return;
            }
            // Every other kind ignores the edit.
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
