/*
 * Supplies its stored fragment each time invoke is called, for any kind value.
 */
package app.core;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner producer of a fragment's view-model lazy: the fragment itself.
 */
public final class FragmentProducer implements Function0<Object> {
    public final Fragment fragment;

    public final int kind;

    public FragmentProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 2 and 6 share the default branch; kind is kept but has no effect on what is
        // returned.
        switch (this.kind) {
            case 2:
            case 6:
            default:
                return this.fragment;
        }
    }
}
