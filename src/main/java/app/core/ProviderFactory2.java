/*
 * Provider that builds one of two scheduling objects from four nested providers, chosen by kind,
 * which each constructor fixes. Kind 0 builds an UploadScheduler from a context, a resource and
 * scheduler settings. Kind 1 builds a WorkStarter and casts the result of its third provider to
 * UploadScheduler, so that provider must be a kind-0 ProviderFactory2.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements InstanceProvider {
    public final InstanceProvider firstProvider;
    public final InstanceProvider fourthProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;
    public final int kind;

    public ProviderFactory2(ApplicationContextProvider contextProvider, InstanceProvider resourceProvider, SchedulerSettingsProvider settingsProvider) {
        this.kind = 0;
        this.firstProvider = contextProvider;
        this.secondProvider = resourceProvider;
        this.thirdProvider = settingsProvider;
        // The fourth provider comes from AppScope rather than from a parameter.
        this.fourthProvider = AppScope.timeSourceProvider;
    }

    /**
     * Every call builds a new object from fresh get calls on the nested providers, and each cast
     * requires that provider to return that type.
     */
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.firstProvider.get();
                Resource resource = (Resource) this.secondProvider.get();
                SchedulerSettings settings = (SchedulerSettings) this.thirdProvider.get();
                TimeSource timeSource = (TimeSource) this.fourthProvider.get();
                return new UploadScheduler(context, resource, settings);
            default:
                return new WorkStarter((Executor) this.firstProvider.get(), (Resource) this.secondProvider.get(), (UploadScheduler) this.thirdProvider.get(), (SyncGuard) this.fourthProvider.get());
        }
    }

    public ProviderFactory2(InstanceProvider executorProvider, InstanceProvider resourceProvider, ProviderFactory2 schedulerProvider, InstanceProvider guardProvider) {
        this.kind = 1;
        this.firstProvider = executorProvider;
        this.secondProvider = resourceProvider;
        this.thirdProvider = schedulerProvider;
        this.fourthProvider = guardProvider;
    }
}
