package app.core;

/**
 * Registered in DispatchLambda case 26 and looked up by VpnConnectionManager.
 */
public final class SettingsStore {
}
