/*
 * Zero-argument function bound to one fragment, whose result depends on an integer kind. Kinds 0
 * and 7 return the fragment's argument bundle, and every other kind returns the fragment itself.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentArgumentsProvider extends FunctionBase<Object> implements ZeroArgFunction {
    public final int kind;
    public final Fragment fragment;

    public FragmentArgumentsProvider(Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Bundle args = fragment.getArguments();
                // A fragment without arguments makes kinds 0 and 7 throw IllegalStateException
                // instead of returning null.
                if (args == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return args;
            case 1:
                return fragment;
            case 2:
                return fragment;
            case 3:
                return fragment;
            case 4:
                return fragment;
            case 5:
                return fragment;
            case 6:
                return fragment;
            case 7:
                Bundle args2 = fragment.getArguments();
                if (args2 == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return args2;
            // Any kind outside 0 to 7, including negative values, also returns the fragment.
            default:
                return fragment;
        }
    }
}
