/*
 * Exposes one shared ConsumerHolderCompanion instance through the static Companion field.
 */
package app.core;

public abstract class ConsumerHolder {
    public static final ConsumerHolderCompanion Companion = new ConsumerHolderCompanion();
}
