/*
 * Small helpers for building DI modules and strings.
 */
package app.core;

public final class KotlinSupport {
    private KotlinSupport() {
    }

    /**
     * Adds a singleton definition to the module and returns it.
     */
    public static InstanceDefinition register(DiDefinition definition, DiModule module) {
        InstanceDefinition instanceDefinition = new InstanceDefinition(definition);
        // Indexes the definition's factory under its primary type so the module can resolve it.
        module.module.indexPrimaryType(instanceDefinition.factory);
        return instanceDefinition;
    }

    /**
     * Changes the caller's builder and returns all its content, so a builder holding "a", value 1
     * and suffix "b" gives "a1b".
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
