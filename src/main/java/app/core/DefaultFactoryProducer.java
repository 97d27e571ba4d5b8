/*
 * Supplies the view-model factory on demand and resolves the owner only when it is first asked.
 * Every kind, listed or not, takes the same branch.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's view-model lazy: the owner's default factory, else the
 * fragment's.
 */
public final class DefaultFactoryProducer implements Function0<Object> {
    public final Fragment fragment;

    public final Lazy owner;

    public final int kind;

    public DefaultFactoryProducer(Fragment fragment, Lazy owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 3:
            default: {
                // Reading the Lazy runs the owner's initializer if it has not run yet.
                Object owner = this.owner.getValue();
                // A null owner, or one without a default factory, fails the instanceof test and
                // falls back to the fragment's own factory.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : this.fragment.getDefaultViewModelProviderFactory();
            }
        }
    }
}
