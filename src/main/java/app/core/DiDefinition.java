/*
 * Wraps a Koin BeanDefinition built from the given scope, type, qualifier, factory lambda and
 * kind.
 */
package app.core;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;

/**
 * A Koin bean definition (scope, type, qualifier, factory lambda, kind).
 */
public final class DiDefinition {
    public final BeanDefinition<Object> definition;

    public DiDefinition(Qualifier scopeQualifier, KClass<?> primaryType, Qualifier qualifier, Function2 definition, Kind kind) {
        // The empty secondary-type list means the bean can be looked up only by its primary type.
        // A null qualifier leaves it unqualified.
        this.definition = new BeanDefinition<Object>(scopeQualifier, primaryType, qualifier, definition, kind, Collections.emptyList());
    }
}
