/*
 * Holds one DiModule, created and filled by DispatchLambda(21) on class load.
 */
package app.core;

public final class StorageModule {
    public static final DiModule module;

    static {
        module = new DiModule(false);
        new DispatchLambda(21).invoke(module);
    }

    private StorageModule() {
    }
}
