package app.core;

/** The remote configuration the paywall's view model resolves from Koin. */
public final class RemoteConfig {
}
