package app.core;

/**
 * Registered in the app module bodies (DispatchLambda cases 0, 23); no caller uses a member yet.
 */
public final class AppConfigStore {
}
