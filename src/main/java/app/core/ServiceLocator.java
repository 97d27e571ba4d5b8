/*
 * A ScopeRegistry subclass built on a Koin scope registry. Its two static accessors both return
 * the context from DependencyContext.get().
 */
package app.core;

public final class ServiceLocator extends ScopeRegistry {
    public ServiceLocator(org.koin.core.registry.ScopeRegistry scopeRegistry) {
        super(scopeRegistry);
    }

    public static DependencyContext current() {
        return DependencyContext.get();
    }

    public static DependencyContext getInstance() {
        return DependencyContext.get();
    }
}
