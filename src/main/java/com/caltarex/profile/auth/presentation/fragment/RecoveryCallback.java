package com.caltarex.profile.auth.presentation.fragment;

import com.caltarex.component.button.ProgressButton;

import app.core.FragmentUtils;
import app.core.PackageQueries;
import app.core.PasswordRecoveryResult;
import app.core.ViewInsetsHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Handles a password-recovery answer: on success the button is disabled and the login screen
 * opens with the link-sent dialog and the email; a failure shows the retry toast.
 */
public final class RecoveryCallback implements FlowCollector {
    public final ProfilePasswordRecoveryFragment fragment;

    public RecoveryCallback(ProfilePasswordRecoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        if (value instanceof PasswordRecoveryResult) {
            PasswordRecoveryResult result = (PasswordRecoveryResult) value;
            if (result.isSuccess()) {
                fragment.getBinding().recoverButton.setState(ProgressButton.State.DISABLED);
                ViewInsetsHelper.navigate(PackageQueries.findNavController(fragment), new PasswordRecoveryToLoginAction(true, false, result.getEmail(), LoginFragment.SuccessfulLoginAction.OPEN_PROFILE_SETTINGS));
            } else {
                FragmentUtils.showToast(fragment, com.caltarex.resources.R.string.message_request_failed_with_retry);
            }
        }
        return Unit.INSTANCE;
    }
}
