package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.caltarex.component.dialog.DialogConfigurator;

/**
 * Dismisses the dialog once its owner's lifecycle falls below the given state, and stops
 * observing when the owner is destroyed.
 */
public final class BindToLifecycleObserver implements LifecycleEventObserver {
    public final Lifecycle.State state;
    public final DialogConfigurator configurator;

    public BindToLifecycleObserver(Lifecycle.State state, DialogConfigurator configurator) {
        this.state = state;
        this.configurator = configurator;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (!source.getLifecycle().getCurrentState().isAtLeast(this.state)) {
            this.configurator.dismiss();
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
