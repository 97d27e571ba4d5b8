/*
 * Supplies the Koin definitions: each invoke returns a new object, a shared singleton or an
 * instance looked up in the Koin scope, depending on the kind. The parameters argument is never
 * read.
 */
package app.core;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * Shared implementation of definition lambdas of the module bodies in DispatchLambda;
 * {@link #kind} picks the one that runs.
 */
public final class ModuleLambda implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Fixed at construction, so every invoke of one instance yields the same kind of object.
     */
    public final int kind;

    public ModuleLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Scope scope, ParametersHolder parameters) {
        switch (this.kind) {
            case 0:
                return new AppConfigStore();
            case 1:
                return new ConsentManager();
            case 2:
                return new PurchaseManager();
            case 3:
                // Resolves NetworkMonitor from the scope with no qualifier, so a NetworkMonitor
                // definition must be registered or the lookup fails.
                return scope.get(ClassMapping.getKotlinClass(NetworkMonitor.class), null, null);
            case 4:
                return NetworkMonitor.Companion.getINSTANCE();
            case 5:
                return new VpnStateHolder();
            case 11:
                // Builds on the scope's OkHttpClient and passes the api_endpoint string resource
                // id along with it.
                return ServiceModuleLambda.retrofit((OkHttpClient) scope.get(ClassMapping.getKotlinClass(OkHttpClient.class), null, null), com.caltarex.core.application.R.string.api_endpoint);
            case 12:
                return new AnalyticsService();
            case 13:
                // Needs a Retrofit registered under the process qualifier; the Facebook Graph API
                // is created from that one, not from an unqualified Retrofit.
                return ((Retrofit) scope.get(ClassMapping.getKotlinClass(Retrofit.class), ProcessQualifiers.process, null)).create(FacebookGraphApi.class);
            case 14:
                return ProfileUserProvider.INSTANCE;
            case 15:
                return new TrialReasonStore();
            case 17:
                return new UpdateChecker();
            case 19:
                return new AnalyticsEvents();
            case 20:
                return new ReportSender();
            case 21:
                return new LoggerImpl();
            case 22:
                return new PermissionChecker();
            case 23:
                return new LocaleProvider();
            case 24:
                return new CountryProvider();
            case 25:
                return new ThemeStore();
            case 26:
                return new ProfileStore();
            case 27:
                return new AuthStore();
            case 28:
                return new ConfigProviderImpl();
            case 29:
                return new VpnServiceBinder();
            default:
                // Reached for kinds 6 to 10, 16, 18 and anything outside 0 to 29, so a misnumbered
                // definition fails when it is first resolved instead of returning null.
                throw new IllegalStateException("No definition for kind " + this.kind);
        }
    }
}
