/*
 * Lifecycle provider that returns the one shared lifecycle from LifecycleConstants on every call.
 */
package app.core;

public final class ConstantLifecycleOwner implements LifecycleProvider {

    @Override
    public final LifecycleBase getLifecycle() {
        return LifecycleConstants.lifecycle;
    }
}
