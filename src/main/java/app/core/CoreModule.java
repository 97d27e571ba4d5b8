/*
 * Builds one Koin module at class load and fills it through DispatchLambda(22).
 */
package app.core;

public final class CoreModule {
    public static final DiModule module;

    static {
        module = new DiModule(false);
        new DispatchLambda(22).invoke(module);
    }

    private CoreModule() {
    }
}
