package app.core;

public class ScopeRegistry extends DependencyContainer {
    public ScopeRegistry(org.koin.core.registry.ScopeRegistry scopeRegistry) {
        super(scopeRegistry);
    }
}
