/*
 * Adapts androidx ViewModelLazy to kotlin.Lazy by forwarding both methods. The caller supplies the
 * store, factory and extras producers, and they run only when the view model is first read.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A fragment's view-model lazy, handing on to androidx's ViewModelLazy.
 */
public final class ViewModelHolder implements Lazy<ViewModel> {
    public final ViewModelLazy<ViewModel> lazy;

    public ViewModelHolder(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy<ViewModel>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final ViewModel getValue() {
        // Returns the cached view model after the first call; isInitialized reports whether that
        // cache is set.
        return this.lazy.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
