/*
 * Interface that only holds a constant, Companion, bound to ConfigCompanion.INSTANCE.
 */
package app.core;

public interface ConfigHolder {

    ConfigCompanion Companion = ConfigCompanion.INSTANCE;
}
