/*
 * Returns the fragment given at construction as the view-model owner, whatever the kind.
 */
package app.core;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner producer of a fragment's view-model lazy: the fragment itself.
 */
public final class FragmentOwnerProvider implements Function0<Object> {
    public final Fragment fragment;

    public final int kind;

    public FragmentOwnerProvider(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Case 22 falls into default, so kind never changes the result.
        switch (this.kind) {
            case 22:
            default:
                return this.fragment;
        }
    }
}
