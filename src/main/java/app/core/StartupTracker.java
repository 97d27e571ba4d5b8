/*
 * On construction, creates a main-thread coroutine scope, fetches ConfigRepository from the
 * container's root scope, and sends one TrialReason(13) event through a newly created
 * AnalyticsClient with the flag false. Each instance sends that event again.
 */
package app.core;

import com.caltarex.core.application.ApplicationType;
import kotlin.jvm.internal.Intrinsics;

public final class StartupTracker extends BaseTracker
{
    /**
     * MainScope uses the main dispatcher, so coroutines started in this scope run on the main
     * thread.
     */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    public final boolean isVpnBuild = ApplicationType.VPN == ApplicationType.BROWSER;
    
    public StartupTracker() {
        super();
        // The container's root scope must already exist, because ConfigRepository is looked up
        // here.
        final ConfigRepository configRepository = (ConfigRepository)((KoinScopes)StringFormatter.getInstance().scopeRegistry).rootScope.get(ClassMapping.getKotlinClass(ConfigRepository.class), null);
        AnalyticsClient.Companion.getClass();
        // A new client comes from the factory for each tracker instead of being looked up in the
        // container.
        final AnalyticsClient analyticsClient = AnalyticsFactory.create();
        Intrinsics.checkNotNullParameter(analyticsClient, "analytics");
        analyticsClient.track(new TrialReason(13), false);
    }
}
