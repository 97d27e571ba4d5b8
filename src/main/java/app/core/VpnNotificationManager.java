package app.core;

/**
 * Registered in DispatchLambda case 26; no caller uses a member yet.
 */
public final class VpnNotificationManager {
}
