/*
 * A Function0 whose result depends on kind: kind 20 returns the fragment's arguments Bundle, and
 * every other kind returns the fragment itself.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of a fragment's lazies: its navigation arguments, or the fragment itself as the
 * view-model owner.
 */
public final class ArgumentsProducer implements Function0<Object> {
    public final Fragment fragment;

    public final int kind;

    public ArgumentsProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 20: {
                Bundle arguments = this.fragment.getArguments();
                // Throws rather than returning null, so a lazy reading navigation arguments fails
                // at once when the fragment was created without any.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
                }
                return arguments;
            }
            // Cases 21 and 25 are named but take the same path as default.
            case 21:
            case 25:
            default:
                return this.fragment;
        }
    }
}
