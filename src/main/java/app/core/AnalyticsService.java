package app.core;

/**
 * Registered as a singleton in DispatchLambda case 15; no caller uses a member yet.
 */
public final class AnalyticsService {
}
