package app.core;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The view-model lazy of the fragment that owns a fragment, handing on to ViewModelDelegate.
 */
public final class OwnerViewModelDelegate implements Lazy<ViewModel> {
    public final ViewModelDelegate delegate;

    public OwnerViewModelDelegate(KClass viewModelClass, Function0 ownerProducer) {
        this.delegate = new ViewModelDelegate(viewModelClass, ownerProducer);
    }

    @Override
    public final ViewModel getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return this.delegate.isInitialized();
    }
}
