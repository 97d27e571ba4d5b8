/*
 * Exposes Koin's Factory and Singleton definition kinds as static fields for Java callers.
 */
package app.core;

import org.koin.core.definition.Kind;

public final class DefinitionKind {
    public static final Kind Factory = Kind.Factory;

    public static final Kind Singleton = Kind.Singleton;

    private DefinitionKind() {
    }
}
