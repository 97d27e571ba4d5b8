package app.core;

import com.caltarex.core.application.ApplicationType;

public final class StartupTracker extends BaseTracker
{
    public final TrackerScope scope = TrackerScopes.create();
    public final boolean isVpnBuild = ApplicationType.VPN == ApplicationType.BROWSER;
    
    public StartupTracker() {
        // The container's root scope must already exist, because ConfigRepository is looked up
        // before the superclass constructor runs.
        final ConfigRepository configRepository = (ConfigRepository)((KoinScopes)StringFormatter.getInstance().scopeRegistry).rootScope.get(ClassMapping.getKotlinClass(ConfigRepository.class), null);
        AnalyticsClient.Companion.getClass();
        final AnalyticsClient analyticsClient = AnalyticsFactory.create();
        KotlinChecks.checkNotNullParameter(analyticsClient, "analytics");
        super();
        analyticsClient.track(new TrialReason(13), false);
    }
}
