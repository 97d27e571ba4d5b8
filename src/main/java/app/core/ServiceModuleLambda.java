/*
 * A Koin definition function: given the resolving scope, it builds or looks up the object for its
 * kind. Kinds 0 and 16 build Retrofit clients on the scope's OkHttpClient, the API kinds create
 * Retrofit interfaces, and the remaining kinds construct objects or return existing instances. The
 * parameters holder is never read.
 */
package app.core;

import com.caltarex.core.application.R;
import com.caltarex.modal.ModalWindow;
import com.caltarex.modal.WebPageModal;
import com.caltarex.vpn.DefaultVpnServices;
import com.caltarex.vpnclient.VpnLogService;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * Shared implementation of definition lambdas of the module bodies in DispatchLambda;
 * {@link #kind} picks the one that runs.
 */
public final class ServiceModuleLambda implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Fixed at construction. Values 0 to 39 have a case; any other value makes invoke throw.
     */
    public final int kind;

    public ServiceModuleLambda(final int kind) {
        this.kind = kind;
    }

    /**
     * The base URL is a string resource (api_endpoint, vpn_db_api_endpoint).
     */
    public static Retrofit retrofit(OkHttpClient client, int baseUrlResId) {
        // Retrofit rejects a base URL that does not end with a slash, so each endpoint resource
        // must end in one. The resource is read from the app context on every call.
        return new Retrofit.Builder()
                .baseUrl(AppContext.requireContext().getString(baseUrlResId))
                .client(client)
                .addConverterFactory(JsonConverterFactory.INSTANCE)
                .build();
    }

    @Override
    public final Object invoke(Scope scope, ParametersHolder parameters) {
        switch (this.kind) {
            case 0:
                // Both nulls mean no qualifier and no parameters, so this takes the scope's plain
                // OkHttpClient and points it at the main API endpoint.
                return retrofit((OkHttpClient) scope.get(ClassMapping.getKotlinClass(OkHttpClient.class), null, null), R.string.api_endpoint);
            case 1:
                return new ConnectivityChecker();
            case 2:
                return new TelemetryClient();
            case 3:
                return new DnsResolver();
            case 4:
                // Uses whichever Retrofit the scope resolves without a qualifier. Kinds 20, 27 and
                // 28 rely on that same lookup.
                return ((Retrofit) scope.get(ClassMapping.getKotlinClass(Retrofit.class), null, null)).create(IpApi.class);
            case 5:
                return new OkHttpClient();
            case 6:
                return new AppConfigStore();
            case 7:
                return new VpnStateHolder();
            case 8:
            // Kinds 8 and 9 both build a fresh ConfigRepository.
            case 9:
                return new ConfigRepository();
            case 10:
                return new UserPropertiesHolder();
            case 11:
                return new SessionStore();
            case 12:
                return new UserStore();
            case 13:
                return new SessionController();
            case 14:
                return new ExtendedContractImpl();
            case 15:
                return new SubscriptionStore();
            case 16:
                // Same as kind 0, but against the VPN database endpoint.
                return retrofit((OkHttpClient) scope.get(ClassMapping.getKotlinClass(OkHttpClient.class), null, null), R.string.vpn_db_api_endpoint);
            case 17:
                return new VpnConfigProvider();
            case 18:
                // Resolves the LoggerImpl definition and hands it out as a VpnLogService. The cast
                // throws ClassCastException unless that object implements VpnLogService.
                return (VpnLogService) scope.get(ClassMapping.getKotlinClass(LoggerImpl.class), null, null);
            case 19:
                return new VpnConfigRepository();
            case 20:
                return ((Retrofit) scope.get(ClassMapping.getKotlinClass(Retrofit.class), null, null)).create(LogApi.class);
            case 21:
                return new VpnAppTracker();
            case 22:
                return new VpnNotificationManager();
            case 23:
                return new VpnSettingsHolder();
            case 24:
                return new SettingsStore();
            case 25:
                return new VpnDependencyComponent();
            case 26:
                return new DefaultVpnServices();
            case 27:
                return ((Retrofit) scope.get(ClassMapping.getKotlinClass(Retrofit.class), null, null)).create(ApiService.class);
            case 28:
                return ((Retrofit) scope.get(ClassMapping.getKotlinClass(Retrofit.class), null, null)).create(FeedbackApi.class);
            case 29:
                // Builds its own Retrofit for the profile endpoint rather than using the scope's,
                // so ProfileApi does not depend on which Retrofit the scope holds.
                return retrofit((OkHttpClient) scope.get(ClassMapping.getKotlinClass(OkHttpClient.class), null, null), R.string.profile_api_endpoint).create(ProfileApi.class);
            case 30:
                return new Logger();
            case 31:
                return new WebPageModal.Factory();
            case 32:
                return new PremiumInfoProviderImpl();
            case 33:
                return new AnalyticsSettings();
            case 34:
                return new SwitchController();
            case 35:
                // Reading the lazy creates the ScopeHolder if nothing has yet, then hands out its
                // channel.
                return ((ScopeHolder) ScopeHolder.instance.getValue()).channel;
            case 36:
                // Returns the companion's existing instance instead of a new object.
                return NetworkMonitor.Companion.getINSTANCE();
            case 37:
                return new WebAuthDialog();
            case 38:
                return new WebHostService();
            case 39:
                return new BugsnagReporter();
            default:
                // Reached when a definition with a kind outside 0 to 39, for example 40, is
                // resolved.
                throw new IllegalStateException("No definition for kind " + this.kind);
        }
    }
}
