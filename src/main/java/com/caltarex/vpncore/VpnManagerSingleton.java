/*
 * Wires the whole dependency graph for one shared VpnManager and caches it in a static field.
 * Inputs come from other singletons (preferences, Retrofit, file utilities, the analytics logger),
 * often through Providers factory methods. Small helpers such as dispatcher and time providers are
 * created fresh for each consumer. Error reporting is built as a chain: a Retrofit error-log
 * service feeds an ErrorLogRepository, which ErrorLogSender combines with an analytics tracker.
 * Once built, later get() calls return the cached manager without rebuilding anything.
 */
package com.caltarex.vpncore;

import androidx.annotation.Keep;

import di.modules.Providers;

import core.app.common.AppCoroutineScope;
import core.app.common.UuidProvider;
import core.app.common.utils.BaseFsUtils;
import core.app.common.utils.Preferences;
import core.app.vpn.components.AnalyticsAdapter;
import core.app.vpn.components.CoroutineDispatcherProvider;
import core.app.vpn.components.CurrentTimeProvider;
import core.app.vpn.components.ErrorLogSender;
import core.app.vpn.components.NotificationRouter;
import core.app.vpn.components.StatsUtils;
import core.app.vpn.components.VpnPrefsStorage;
import core.app.vpn.data.analytics.AnalyticsTracker;
import core.app.vpn.data.prefs.ErrorLogPrefsSource;
import core.app.vpn.data.prefs.VpnPrefsDataSource;
import core.app.vpn.repository.ErrorLogRepository;
import core.app.vpncore.VpnManager;
import core.app.vpncore.config.storage.VpnConfigRepository;
import core.app.vpncore.servers.VpnServersApiClient;
import core.app.vpncore.servers.VpnServersRepository;

import com.caltarex.common.utils.BaseFsUtilsSingleton;
import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.api.VpnErrorLogService;
import com.caltarex.vpn.util.loggers.AmplitudeLoggerSingleton;

import retrofit2.Retrofit;
import retrofit2.RetrofitSingleton;

@Keep
public final class VpnManagerSingleton {

    public static final VpnManagerSingleton instance = new VpnManagerSingleton();

    public static VpnManager singleton;

    @Keep
    public static final VpnManager get() {
        if (singleton != null) {
            return singleton;
        }

        CoroutineDispatcherProvider config = new CoroutineDispatcherProvider();
        // PreferencesSingleton.get() is passed to several Providers factories here and below, each
        // returning a separate typed object: config repository, servers preferences, VPN prefs and
        // error-log prefs.
        VpnConfigRepository configRepository = Providers.createConfigRepository(PreferencesSingleton.get());
        Preferences preferencesStore = PreferencesSingleton.get();
        // This tracker is wrapped in AnalyticsAdapter for the manager itself. A second tracker
        // over the same logger is created further down for ErrorLogSender.
        AnalyticsTracker amplitude = Providers.createAnalyticsTracker(AmplitudeLoggerSingleton.get());
        AnalyticsAdapter amplitudeAdapter = new AnalyticsAdapter(amplitude);
        NotificationRouter notificationRouter = new NotificationRouter();
        // A new VpnServersRepository is built here rather than taken from
        // VpnServersManagerSingleton. Only the BaseFsUtils instance is shared with it.
        VpnServersApiClient api = Providers.createServersApiClient(Providers.createServersService(RetrofitSingleton.get()), new CoroutineDispatcherProvider(), Providers.createServersPreferences(PreferencesSingleton.get()));
        BaseFsUtils fsUtils = BaseFsUtilsSingleton.get();
        CoroutineDispatcherProvider mapper = new CoroutineDispatcherProvider();
        VpnServersRepository vpnServersRepository = new VpnServersRepository(api, fsUtils, mapper);
        CurrentTimeProvider currentTimeProvider = new CurrentTimeProvider();
        VpnPrefsDataSource local = Providers.createVpnPrefsDataSource(PreferencesSingleton.get());
        VpnPrefsStorage prefsStorage = new VpnPrefsStorage(local);
        StatsUtils statsUtils = new StatsUtils();
        CoroutineDispatcherProvider defaultCoroutineDispatcherProvider = new CoroutineDispatcherProvider();
        // The manager's coroutine scope gets its own dispatcher provider, apart from the one
        // passed first to VpnManager.
        AppCoroutineScope vpnCoroutineScope = new AppCoroutineScope(defaultCoroutineDispatcherProvider);
        AnalyticsTracker amplitudeTracker = Providers.createAnalyticsTracker(AmplitudeLoggerSingleton.get());
        CoroutineDispatcherProvider errorLogMapper = new CoroutineDispatcherProvider();
        Retrofit retrofit = RetrofitSingleton.get();
        // Retrofit generates the VpnErrorLogService implementation from the interface. Holding it
        // as Object only means the next line must cast it back.
        Object service = retrofit.create(VpnErrorLogService.class);
        VpnErrorLogService api2 = (VpnErrorLogService) service;
        VpnPrefsDataSource prefsDataSource = Providers.createVpnPrefsDataSource(PreferencesSingleton.get());
        CurrentTimeProvider currentTimeProvider2 = new CurrentTimeProvider();
        ErrorLogPrefsSource prefsSource = Providers.createErrorLogPrefsSource(PreferencesSingleton.get());
        UuidProvider uuidProvider = new UuidProvider();
        // The repository receives its own dispatcher provider, the remote error-log service, VPN
        // and error-log prefs objects, a separate clock and a UUID source.
        ErrorLogRepository errorLogRepository = new ErrorLogRepository(errorLogMapper, api2, prefsDataSource, currentTimeProvider2, prefsSource, uuidProvider);
        ErrorLogSender errorLogSender = new ErrorLogSender(amplitudeTracker, errorLogRepository);

        // As in the other singletons, the field is set only after construction succeeds, so a
        // failure anywhere above leaves it null and the next get() retries the whole graph.
        singleton = new VpnManager(config, configRepository, preferencesStore, amplitudeAdapter, notificationRouter, vpnServersRepository, currentTimeProvider, prefsStorage, statsUtils,
                vpnCoroutineScope, errorLogSender);

        return singleton;
    }

}
