/*
 * Puts androidx ViewModelLazy behind kotlin.Lazy. The first getValue creates the view model or
 * fetches it from its store, and later reads return the cached value. The four-producer
 * constructor passes its producers straight through. The two-producer constructor builds the
 * store, factory and extras producers from one owner producer. Each of those producers calls
 * ownerProducer again whenever ViewModelLazy invokes it.
 */
package app.core;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A fragment's view-model lazy, handing on to androidx's ViewModelLazy.
 */
public final class ViewModelDelegate implements Lazy<ViewModel> {
    public final ViewModelLazy<ViewModel> lazy;

    public ViewModelDelegate(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy<ViewModel>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public ViewModelDelegate(KClass viewModelClass, Function0 ownerProducer) {
        // The cast throws ClassCastException if the owner producer returns something other than a
        // ViewModelStoreOwner.
        this.lazy = new ViewModelLazy<ViewModel>(viewModelClass,
                () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(),
                () -> {
                    Object owner = ownerProducer.invoke();
                    // An owner without a default factory falls back to NewInstanceFactory, which
                    // needs a no-argument view-model constructor.
                    return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : ViewModelProvider.NewInstanceFactory.Companion.getInstance();
                },
                () -> {
                    Object owner = ownerProducer.invoke();
                    // Without a default-factory owner, no creation extras are passed, only the
                    // empty set.
                    return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                });
    }

    @Override
    public final ViewModel getValue() {
        return this.lazy.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
