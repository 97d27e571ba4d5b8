/*
 * After each edit, reads the login view model's mutable UI state and writes a copy of it back.
 * Only afterTextChanged acts; the other two callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.caltarex.profile.auth.presentation.fragment.LoginFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The login fields' watchers: an edit clears that field's error (kind 0 the email, 1 the
 * password), keeping the rest of the state.
 */
public final class CredentialWatcher implements TextWatcher {
    public final LoginFragment fragment;
    public final int kind;

    public CredentialWatcher(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        MutableStateFlow state = this.fragment.getViewModel().mutableUiState;
        LoginUiState current = (LoginUiState) state.getValue();
        // Any kind other than 0 takes the password branch. setValue replaces the whole state
        // object, so the copy carries over the fields it does not clear.
        state.setValue(this.kind == 0 ? LoginUiState.copy(current, null, null, false, 6) : LoginUiState.copy(current, null, null, false, 5));
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
