/*
 * Static entry point that forwards to DependencyContext.get without adding state.
 */
package app.core;

public final class GlobalRegistry {
    private GlobalRegistry() {
    }

    public static DependencyContext get() {
        return DependencyContext.get();
    }
}
