/*
 * Returns one of two things for a fragment, depending on kind: for kind 4 its argument bundle, for
 * every other kind the fragment itself.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of a fragment's lazies: its navigation arguments, or the fragment itself as the
 * view-model owner.
 */
public final class FragmentProvider implements Function0<Object> {
    public final Fragment fragment;

    public final int kind;

    public FragmentProvider(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4: {
                Bundle arguments = this.fragment.getArguments();
                // A fragment created without arguments fails here with an IllegalStateException
                // naming the fragment, instead of handing back null.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
                }
                return arguments;
            }
            case 5:
            default:
                return this.fragment;
        }
    }
}
