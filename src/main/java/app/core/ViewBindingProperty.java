package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A fragment's view binding: bound from the fragment's view on first read, dropped when the view
 * is destroyed (the callback then gets the old binding).
 */
public class ViewBindingProperty {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final Fragment fragment;

    public final Function1 binder;

    public final Object onViewDestroyed;

    public Object binding;

    public ViewBindingProperty(Fragment fragment, Function1 binder, Object onViewDestroyed) {
        this.fragment = fragment;
        this.binder = binder;
        this.onViewDestroyed = onViewDestroyed;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getValue(Object thisRef, Object property) {
        Object binding = this.binding;
        if (binding == null) {
            binding = this.binder.invoke(this.fragment.requireView());
            Lifecycle lifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
            // After the view lifecycle is destroyed the binding is handed out but not kept.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return (T) binding;
            }
            this.binding = binding;
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Cleared after onDestroyView has run, so it can still read the binding.
                    MAIN_HANDLER.post(this::clear);
                }
            });
        }
        return (T) binding;
    }

    public final void clear() {
        Object binding = this.binding;
        this.binding = null;
        if (binding == null) {
            return;
        }
        if (this.onViewDestroyed instanceof Function1) {
            ((Function1) this.onViewDestroyed).invoke(binding);
        } else if (this.onViewDestroyed instanceof Function0) {
            ((Function0) this.onViewDestroyed).invoke();
        }
    }
}
