/*
 * Adds no behavior to ViewBindingProperty; it only passes the fragment, binder and destroy
 * callback up to it.
 */
package app.core;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class ViewBindingDelegate extends ViewBindingProperty {
    public ViewBindingDelegate(Fragment fragment, Function1 binder, Object onViewDestroyed) {
        super(fragment, binder, onViewDestroyed);
    }
}
