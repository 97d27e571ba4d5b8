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
        // The paywall's view model resolves these two from Koin.
        appModule.addDefinition(new DefinitionWrapper(new DiDefinition(KoinScopes.rootQualifier, ClassMapping.getKotlinClass(BillingService.class), null, (scope, params) -> new BillingService(), DefinitionKind.Factory)));
        appModule.addDefinition(new DefinitionWrapper(new DiDefinition(KoinScopes.rootQualifier, ClassMapping.getKotlinClass(RemoteConfig.class), null, (scope, params) -> new RemoteConfig(), DefinitionKind.Factory)));
        all = new DiModule(false);
        new DispatchLambda(23).invoke(all);
    }

    private AppModules() {
    }
}
