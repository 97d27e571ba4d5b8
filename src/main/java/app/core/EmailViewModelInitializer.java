package app.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The lazy initializer of a screen's email holder: the activity's SharedEmailViewModel. Kind 0 is
 * the create-password screen's.
 */
public final class EmailViewModelInitializer implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public EmailViewModelInitializer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ViewModelProvider(this.fragment.requireActivity()).get(SharedEmailViewModel.class);
    }
}
