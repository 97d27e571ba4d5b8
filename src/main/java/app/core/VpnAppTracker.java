package app.core;

/**
 * Registered as a singleton in DispatchLambda case 26; no caller uses a member yet.
 */
public final class VpnAppTracker {
}
