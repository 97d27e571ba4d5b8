/*
 * Builds one Koin module when the class loads and fills it by running DispatchLambda case 15 on
 * it.
 */
package app.core;

public final class AnalyticsModule {
    public static final DiModule module;

    static {
        module = new DiModule(false);
        new DispatchLambda(15).invoke(module);
    }

    private AnalyticsModule() {
    }
}
