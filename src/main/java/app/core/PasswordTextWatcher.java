package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.caltarex.profile.auth.twofactor.presentation.enable.EnterPasswordFragment;

/**
 * Text watchers chosen by kind; kind 3 keeps the 2FA password screen's view model in step with the
 * password field and clears its error.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public PasswordTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EnterPasswordViewModel viewModel = ((EnterPasswordFragment) target).getViewModel();
        viewModel.getPassword().setValue(s != null ? s.toString() : "");
        viewModel.errorFlow.setValue(null);
    }
}
