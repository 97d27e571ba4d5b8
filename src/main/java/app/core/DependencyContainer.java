/*
 * A KoinScopes subclass built from a Koin scope registry that adds no members.
 */
package app.core;

public class DependencyContainer extends KoinScopes {
    public DependencyContainer(org.koin.core.registry.ScopeRegistry scopeRegistry) {
        super(scopeRegistry);
    }
}
