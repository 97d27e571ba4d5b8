package app.core;

import org.koin.core.instance.FactoryInstanceFactory;

/**
 * A factory definition: a new instance on every lookup.
 */
public final class DefinitionWrapper {
    public final FactoryInstanceFactory<Object> factory;

    public DefinitionWrapper(DiDefinition definition) {
        this.factory = new FactoryInstanceFactory<Object>(definition.definition);
    }
}
