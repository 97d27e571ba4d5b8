package app.core;

/**
 * Registered as a singleton in DispatchLambda cases 21 and 23 and looked up by VpnSettingsHolder, BugsnagReporter and StartupTracker.
 */
public final class ConfigRepository {
}
