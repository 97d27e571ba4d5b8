/*
 * Stateless holder whose only field is the shared INSTANCE, created when the class loads.
 */
package app.core;

public final class ConfigCompanion {
    public static final ConfigCompanion INSTANCE = new ConfigCompanion();
}
