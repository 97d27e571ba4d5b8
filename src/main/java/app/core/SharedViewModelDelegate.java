package app.core;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The view-model lazy of a view model shared between screens, handing on to ViewModelDelegate.
 */
public final class SharedViewModelDelegate implements Lazy<ViewModel> {
    public final ViewModelDelegate delegate;

    public SharedViewModelDelegate(KClass viewModelClass, Function0 ownerProducer) {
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
