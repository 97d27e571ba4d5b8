/*
 * Fills the same eight slots in one of two ways. The first constructor assigns every slot from a
 * provide call on a task object. The second takes context and config from the supplied modules,
 * reads device data from android.os.Build and Environment, and uses provide only for the three
 * Lazy slots.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.bugsnag.android.internal.dag.ContextModule;

import java.io.Serializable;
import kotlin.Lazy;

public final class StorageInfoProvider extends ModuleBase {
    // Both constructors share these slots; the first one fills every slot with a lazily provided value.
    public final Lazy firstLazy;
    public final Lazy secondLazy;
    public final Lazy thirdLazy;
    public final Object context;
    public final Object config;
    public final Object logger;
    public final Object buildInfo;
    public final Serializable dataDirectory;

    public StorageInfoProvider(Context context, ClientConfig config, ClientLogger logger) {
        this.firstLazy = provide(new ScopeFactory(context, 19));
        this.secondLazy = provide(new ModuleInitializer(this, context, config, logger, 4));
        this.thirdLazy = provide(new ModuleSelfInitializer(this, 0));
        this.context = provide(new ModuleSelfInitializer(this, 1));
        this.config = provide(new LazyTask(config, this, logger, 4));
        this.logger = provide(new ScopeFactory(config, 18));
        this.buildInfo = provide(new SubscriberJob(7, config, logger));
        this.dataDirectory = provide(new ModuleSelfInitializer(this, 2));
    }

    public StorageInfoProvider(ContextModule contextModule, ConfigModuleHolder configModule,
            ServiceModule firstServiceModule, ServiceModule secondServiceModule,
            BackgroundTaskRunner backgroundTasks, ConnectivityMonitor connectivity, String firstId,
            String secondId, TrimState trimState) {
        // contextModule.b is taken as is; config must be assigned before logger, which is read
        // from it.
        this.context = contextModule.b;
        this.config = configModule.config;
        this.logger = ((ClientConfig) this.config).logger;
        int sdkInt = Build.VERSION.SDK_INT;
        String[] abis = Build.SUPPORTED_ABIS;
        // Captured once from android.os.Build: manufacturer, model, release, SDK level boxed as
        // Integer, display, fingerprint, tags, brand and supported ABIs.
        this.buildInfo = new BuildInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE,
                Integer.valueOf(sdkInt), Build.DISPLAY, Build.FINGERPRINT, Build.TAGS, Build.BRAND, abis);
        this.dataDirectory = Environment.getDataDirectory();
        // The three Lazy slots are built last, after all direct fields are set, and each task
        // receives this.
        this.firstLazy = provide(new ModuleInitializer(this, secondServiceModule, firstServiceModule, trimState, 0));
        this.secondLazy = provide(new ScopeFactory(this, 3));
        this.thirdLazy = provide(new ModuleInitializer(connectivity, this, firstId, secondId, backgroundTasks));
    }
}
