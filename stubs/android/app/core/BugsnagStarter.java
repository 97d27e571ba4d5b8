package app.core;

/**
 * Stand-in for bugsnag-android-performance's BugsnagPerformance (the library is not in the
 * build): starting it records nothing.
 */
public final class BugsnagStarter {
    public static void start(ManifestConfig config) {
    }
}
