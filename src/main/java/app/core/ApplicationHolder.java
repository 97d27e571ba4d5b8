/*
 * Two static names for the same global DependencyContext.get() lookup.
 */
package app.core;

public final class ApplicationHolder {
    private ApplicationHolder() {
    }

    public static DependencyContext getInstance() {
        return DependencyContext.get();
    }

    public static DependencyContext current() {
        return DependencyContext.get();
    }
}
