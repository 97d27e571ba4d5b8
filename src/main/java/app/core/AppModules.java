package app.core;

public final class AppModules {
    /**
     * Its module body is not in the tree, so it registers nothing.
     */
    public static final DiModule uiModule = new DiModule(false);

    public static final DiModule appModule;

    /**
     * The single module of the second startKoin body (DispatchLambda case 25).
     */
    public static final DiModule all;

    static {
        appModule = new DiModule(false);
        new DispatchLambda(0).invoke(appModule);
        all = new DiModule(false);
        new DispatchLambda(23).invoke(all);
    }

    private AppModules() {
    }
}
