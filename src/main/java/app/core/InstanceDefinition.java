package app.core;

import org.koin.core.instance.SingleInstanceFactory;

/**
 * A singleton definition: one instance, built on first lookup.
 */
public final class InstanceDefinition {
    public final SingleInstanceFactory<Object> factory;

    public InstanceDefinition(DiDefinition definition) {
        this.factory = new SingleInstanceFactory<Object>(definition.definition);
    }
}
