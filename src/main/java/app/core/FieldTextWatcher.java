package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.caltarex.profile.auth.presentation.fragment.CreatePasswordFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Field watchers, one class switching on kind: an edit clears the shown error. Kind 0 is the
 * create-password field (the error in ProfileLoginViewModel's state), kind 1 the field itself.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public FieldTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.kind == 0) {
            ProfileLoginViewModel viewModel = (ProfileLoginViewModel) ((CreatePasswordFragment) this.target).viewModel$delegate.getValue();
            MutableStateFlow<ProfileLoginUiState> state = viewModel.stateFlow;
            ProfileLoginUiState current = state.getValue();
            state.setValue(current.copy(current.getRequestState(), null, current.isLoading(), current.isSignedUp()));
        } else {
            ((TextView) this.target).setError(null);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
