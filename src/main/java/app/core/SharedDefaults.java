/*
 * Interface whose only member exposes SharedDefaultsCompanion.INSTANCE as Companion.
 */
package app.core;

public interface SharedDefaults {
    public static final SharedDefaultsCompanion Companion = SharedDefaultsCompanion.INSTANCE;
}
