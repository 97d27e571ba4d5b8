/*
 * Wraps one Koin instance and puts a single ServiceLocator over its scope registry behind seven
 * field names. get() builds a new wrapper over the global Koin on every call.
 */
package app.core;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * The global Koin under its app names; each field is the scope registry of that Koin.
 */
public final class DependencyContext {
    public final Koin koin;

    public final ServiceLocator root;

    public final ServiceLocator locator;

    public final ServiceLocator instance;

    public final ServiceLocator container;

    public final ServiceLocator scopes;

    public final ServiceLocator scopeRegistry;

    public final ServiceLocator registry;

    public DependencyContext(Koin koin) {
        this.koin = koin;
        // Only one locator is created, so every alias field refers to the same object.
        ServiceLocator serviceLocator = new ServiceLocator(koin.getScopeRegistry());
        this.root = serviceLocator;
        this.locator = serviceLocator;
        this.instance = serviceLocator;
        this.container = serviceLocator;
        this.scopes = serviceLocator;
        this.scopeRegistry = serviceLocator;
        this.registry = serviceLocator;
    }

    public static DependencyContext get() {
        // GlobalContext.get() throws IllegalStateException if Koin has not been started, so this
        // must run after startKoin.
        return new DependencyContext(GlobalContext.INSTANCE.get());
    }

    public static DependencyContext current() {
        // Behaves like get(): each call returns a new instance, not a cached one.
        return get();
    }
}
