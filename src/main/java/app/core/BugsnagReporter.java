/*
 * Configures and starts crash reporting with the Bugsnag library, and sends caught exceptions to
 * it. buildConfig loads the manifest-based configuration and limits error types and breadcrumbs.
 * It also sends reports and sessions to URLs built from the api_endpoint string and, when given
 * false, gives each process its own persistence folder under the cache directory. startIfNeeded
 * runs under the instance lock and the static started flag, and starts the client only when the
 * privacy preferences allow reporting. It then calls updateMetadata, which sets the analytics id
 * as the user and attaches the keyboard and installer package names. reportException starts
 * reporting itself before notifying, so callers need not start it first.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.caltarex.core.application.ApplicationType;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.EndpointConfiguration;
import com.bugsnag.android.ErrorTypes;

import java.io.File;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class BugsnagReporter implements CrashReporter {
    private static final String BUGSNAG_METADATA_SECTION_APP = "app";
    private static final String BUGSNAG_METADATA_KEY_KEYBOARD_PACKAGE_NAME = "keyboardPackageName";
    private static final String BUGSNAG_METADATA_KEY_INSTALLER_PACKAGE_NAME = "installerPackageName";

    /**
     * Ceiling that startWithLimitCheck compares breadcrumbCapacity against; the 300 set by the
     * constructor passes.
     */
    private static final int BUGSNAG_BREADCRUMBS_LIMIT = 500;
    public final ConfigRepository configService;
    public final ServiceHub startGate;
    public final AnalyticsPreferences analyticsPreferences;
    /**
     * Passed to setMaxBreadcrumbs in buildConfig; fixed at 300 by the constructor.
     */
    public final int breadcrumbCapacity;
    public final PrivacyPreferences privacyPreferences;
    public static final ReporterCompanion Companion = new ReporterCompanion();
    public final App application;
    public final SessionState sessionState;

    /**
     * Static, so it is shared by every instance. It becomes true only after Bugsnag.start returns,
     * and updateMetadata reads it to decide whether setUser may be called.
     */
    public static volatile boolean started = false;

    public BugsnagReporter() {
        this.analyticsPreferences = AnalyticsPreferences.INSTANCE;
        this.application = App.INSTANCE;
        this.breadcrumbCapacity = 300;
        this.configService = (ConfigRepository) ((ServiceLocator) ApplicationHolder.getInstance().locator).registry.resolve(TypeKeyFactory.keyFor(ConfigRepository.class), null);
        this.startGate = new ServiceHub(3);
        this.sessionState = new SessionState();
        PrivacyPreferences privacyPreferences = PrivacyPreferences.INSTANCE;
        // These checks throw if either preference singleton is null, before the field is assigned.
        Intrinsics.checkNotNullParameter(this.analyticsPreferences, "analyticsPreferences");
        Intrinsics.checkNotNullParameter(privacyPreferences, "privacyPreferences");
        this.privacyPreferences = privacyPreferences;
    }

    /**
     * Returns a configuration that has not yet been applied. It throws IllegalStateException if
     * the manifest cannot be read. Passing true leaves the persistence directory at the library
     * default.
     */
    public final Configuration buildConfig(final boolean withDefaultMetaData) {
        final Context context = App.context;
        // App.context must be set before this runs; if it is not, this throws instead of
        // continuing with null.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        final Configuration config;
        // Any failure, from the package lookup or from Configuration.load, is wrapped in a single
        // IllegalStateException, so callers deal with one exception type.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                context.getPackageName(),
                0x80 // PackageManager.GET_META_DATA
                );
            config = Configuration.load(context);
        } catch (Exception e) {
            throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
        }

        AnalyticsPreferences analyticsPreferences = this.analyticsPreferences;
        analyticsPreferences.getClass();
        boolean isAnalyticsEnabled = (Boolean) AnalyticsPreferences.enabledDelegate.getValue(analyticsPreferences, AnalyticsPreferences.delegatedProperties[0]);
        configService.getClass();
        ApplicationType applicationType = ApplicationType.BROWSER;
        // Only the first error-type flag follows the user's analytics preference; the other three
        // are always on.
        config.setEnabledErrorTypes(new ErrorTypes(isAnalyticsEnabled, true, true, true));
        config.setMaxBreadcrumbs(breadcrumbCapacity);
        ReportCallback callback = new ReportCallback(1);
        config.addOnError(callback);
        // Reports and sessions go to the backend's collector (the api_endpoint setting).
        String endpoint = context.getString(com.caltarex.core.application.R.string.api_endpoint);
        // The base string is joined without a separator, so it must end with '/'. For example, a
        // base ending in ".../api/" gives ".../api/bugsnag/notify" and ".../api/bugsnag/sessions".
        config.setEndpoints(new EndpointConfiguration(endpoint + "bugsnag/notify", endpoint + "bugsnag/sessions"));

        // When this runs, each process gets its own folder, so separate processes do not share
        // stored reports.
        if (!withDefaultMetaData) {
            application.getClass();
            Context appContext = App.getContext();
            File fileTempDirectory = appContext.getCacheDir();
            final String processName = ProcessUtils.getProcessName(appContext);

            String processNameClean = "unknown";
            // A null process name keeps "unknown", which gives "bugsnag-unknown". Otherwise the
            // part after the last ':' is taken: "pkg:remote" gives "bugsnag-remote".
            if (processName != null) {
                processNameClean = StringSplitter.substringAfterLast(processName, ':', processName);
                // A name that ends in ':' leaves an empty suffix, which is mapped to "main".
                if (processNameClean.length() == 0) {
                    processNameClean = "main";
                }
            }
            String baseDirectoryName = "bugsnag-" + processNameClean;
            File tempDirectory = new File(fileTempDirectory, baseDirectoryName);
            config.setPersistenceDirectory(tempDirectory);
        }

        return config;
    }

    /**
     * Static counterpart of the manifest read in buildConfig, with the same wrapping of failures.
     * startIfNeeded uses its result only after Bugsnag.start.
     */
    public static ManifestConfig loadManifestConfig() {
        Context context = App.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            );

            return ManifestConfig.load(context);
        } catch (Exception e) {
            throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
        }
    }

    /**
     * Throws before anything starts if the capacity is above 500; otherwise it behaves like
     * startIfNeeded.
     */
    public final void startWithLimitCheck(boolean isWithDefaultMetaData) {
        if (breadcrumbCapacity > BUGSNAG_BREADCRUMBS_LIMIT) {
            throw new IllegalStateException("Bugsnag breadcrumbs limit is " + BUGSNAG_BREADCRUMBS_LIMIT + "!");
        }

        startIfNeeded(isWithDefaultMetaData);
    }

    public final void startIfNeeded(boolean isWithDefaultMetaData) {
        // The lock makes concurrent callers on the same instance check started and set it one at a
        // time.
        synchronized (this) {
            ServiceHub startGate = this.startGate;
            ((ConfigRepository) startGate.first).getClass();
            // Startup goes ahead only when the regex held in the hub's second slot matches the
            // literal "2.4.2"; otherwise the method returns without starting.
            if (!((kotlin.text.Regex) startGate.second).matches("2.4.2")) {
                return;
            }

            // Already started, or reporting not allowed: nothing is configured, and metadata is
            // left unchanged.
            if (started || !privacyPreferences.isReportingAllowed()) return;

            Configuration config = buildConfig(isWithDefaultMetaData);

            final Context context = App.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            // Must run before BugsnagStarter and updateMetadata, which both act on a started
            // client.
            Bugsnag.start(context, config);

            if (isWithDefaultMetaData) BugsnagStarter.start(BugsnagReporter.loadManifestConfig());
            // Set before updateMetadata so that its setUser branch is reached on this first start.
            started = true;
            updateMetadata();
        }
    }

    /**
     * Never throws for failures while starting or notifying; they are printed and dropped.
     */
    public final void reportException(Throwable throwable) {
        final Throwable cause = throwable.getCause();

        if (!privacyPreferences.isReportingAllowed()) {
            return; // reporting is disallowed by the privacy preferences
        }

        try {
            // Only the direct cause is checked: a throwable whose cause is a CancellationException
            // is dropped, but a CancellationException passed in itself is still reported.
            if (cause != null && cause instanceof CancellationException) {
                return;
            }

            application.getClass();
            Context context = App.getContext();
            // Default metadata is loaded only when this runs in the main process.
            startIfNeeded(ProcessUtils.isMainProcess(context));
            Bugsnag.notify(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting the user depends on started, but the two addMetadata calls below run either way.
     */
    public final void updateMetadata() {
        // Analytics id as the Bugsnag user
        AnalyticsClient.Companion.getClass();
        AnalyticsFactory.create().getClass();
        String analyticsId = AnalyticsClient.getUserId();

        // With no analytics id, the user is reported as "unknown".
        if (analyticsId == null) {
            analyticsId = "unknown";
        }

        if (started) {
            try {
                Bugsnag.setUser(
                        analyticsId,
                        null,
                        null
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Keyboard Package Name
        Context context = sessionState.context;
        String keyboardPackageName = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // A null or empty default input method setting becomes "unknown".
        final String keyboardPackageNameClean = (keyboardPackageName == null || keyboardPackageName.length() <= 0) ? "unknown" : keyboardPackageName;

        Bugsnag.addMetadata("app", "keyboardPackageName", keyboardPackageNameClean);

        // Installer Package Name
        this.application.getClass();
        Context appContext = App.getContext();

        Object installerPackageNameResult;
        try {
            final String appPackageName = appContext.getPackageName();
            Intrinsics.checkNotNullExpressionValue(appPackageName, "getPackageName(...)");
            // Keeps the text before the first ':', so "pkg:service" is looked up as "pkg".
            final String processName = (String) ListHelpers.first(StringSplitter.split(appPackageName, new String[]{":"}));
            String installerPackageNameJavaNullable;
            // API 30 and later use getInstallSourceInfo; older versions fall back to
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installerPackageNameJavaNullable = appContext.getPackageManager().getInstallSourceInfo(processName).getInstallingPackageName();
            } else {
                installerPackageNameJavaNullable = appContext.getPackageManager().getInstallerPackageName(processName);
            }
            installerPackageNameResult = installerPackageNameJavaNullable;

            // An empty installer name is treated the same as no installer.
            if (installerPackageNameJavaNullable == null || installerPackageNameJavaNullable.length() <= 0) {
                installerPackageNameResult = null;
            }
        } catch (Throwable th) {
            // Any failure, such as the package not being found, is stored as a Kotlin Result
            // failure instead of being rethrown.
            installerPackageNameResult = ResultKt.createFailure(th);
        }

        // A failure ends up the same as null, so only a real, non-empty name reaches the next
        // line.
        final String installerPackageNameClean = (String) (!(installerPackageNameResult instanceof kotlin.Result.Failure) ? installerPackageNameResult : null);
        // Without a name, the value sent is OptionalString.ABSENT's value; otherwise it is the
        // installer package name.
        final String value = (installerPackageNameClean == null ? OptionalString.ABSENT : new PresentString(installerPackageNameClean)).value;

        Bugsnag.addMetadata("app", "installerPackageName", value);
    }
}
