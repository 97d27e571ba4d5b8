package app.core;

import org.koin.core.module.Module;

/**
 * A Koin module filled by a module body: definitions go into the real module.
 */
public final class DiModule {
    public final Module module;

    public final boolean createdAtStart;

    public final EagerInstances eagerInstances;

    public DiModule(boolean createdAtStart) {
        this.module = new Module(createdAtStart);
        this.createdAtStart = createdAtStart;
        this.eagerInstances = new EagerInstances(this.module);
    }

    public final void addDefinition(DefinitionWrapper definition) {
        this.module.indexPrimaryType(definition.factory);
    }

    /**
     * The singletons that Koin creates when it starts.
     */
    public static final class EagerInstances {
        public final Module module;

        public EagerInstances(Module module) {
            this.module = module;
        }

        public final boolean add(InstanceDefinition definition) {
            return this.module.getEagerInstances().add(definition.factory);
        }
    }
}
