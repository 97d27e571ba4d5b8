package app.core;

import org.koin.core.qualifier.Qualifier;

/**
 * Koin's scope registry under its app names; every face reads the root scope of the one Koin.
 */
public class KoinScopes {
    public static final Qualifier rootQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

    public final Scope rootScope;

    public final Scope registry;

    public KoinScopes(org.koin.core.registry.ScopeRegistry scopeRegistry) {
        this.rootScope = new Scope(scopeRegistry.getRootScope());
        this.registry = this.rootScope;
    }
}
