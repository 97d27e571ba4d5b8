package app.core;

import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

/**
 * Koin's scope under its app name: lookups hand on to the real Koin scope.
 */
public final class Scope {
    public final org.koin.core.scope.Scope scope;

    public Scope(org.koin.core.scope.Scope scope) {
        this.scope = scope;
    }

    public final Object get(KClass<?> type, Qualifier qualifier) {
        return this.scope.get(type, qualifier, null);
    }

    public final Object resolve(KClass<?> type, Qualifier qualifier) {
        return this.scope.get(type, qualifier, null);
    }
}
