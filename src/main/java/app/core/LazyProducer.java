/*
 * Producer for kinds 4 and 5 over a shared Lazy owner: the first call creates the owner, and later
 * calls reuse it.
 */
package app.core;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and extras producers of a fragment's view-model lazy; both read the same lazy owner.
 */
public final class LazyProducer implements Function0<Object> {
    public final Lazy owner;

    public final int kind;

    public LazyProducer(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                // Kind 4 returns the owner's ViewModelStore; a value that is not a store owner
                // fails the cast.
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 5:
            default: {
                Object owner = this.owner.getValue();
                // Kind 5 and any unknown kind return the owner's default creation extras, or
                // CreationExtras.Empty when it has none.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
