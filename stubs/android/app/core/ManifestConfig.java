package app.core;

import android.content.Context;

/**
 * Stand-in for bugsnag-android-performance's PerformanceConfiguration (the library is not in the
 * build): the performance settings read from the manifest.
 */
public final class ManifestConfig {
    public final Context context;

    private ManifestConfig(Context context) {
        this.context = context;
    }

    public static ManifestConfig load(Context context) {
        return new ManifestConfig(context);
    }
}
