package app.core;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner producer of a fragment's view-model lazy: the fragment itself, or its activity for the
 * view model shared between screens.
 */
public final class FragmentOwnerLambda implements Function0<Object> {
    public final Fragment fragment;

    public final int kind;

    public FragmentOwnerLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                return this.fragment.requireActivity();
            case 7:
            case 14:
            case 16:
            default:
                return this.fragment;
        }
    }
}
