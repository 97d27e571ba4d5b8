package app.core;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of a fragment's view models: the fragment itself, or the fragment that owns it
 * for the owner's view model.
 */
public final class OwnerProvider implements Function0<Object> {
    public final Fragment fragment;

    public final int kind;

    public OwnerProvider(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 2:
            case 28:
                return this.fragment.requireParentFragment();
            case 1:
            case 3:
            case 12:
            case 13:
            case 29:
            default:
                return this.fragment;
        }
    }
}
