package app.core;

/**
 * Registered as a singleton in DispatchLambda case 21 and looked up by VpnConnectionManager.
 */
public final class UserStore {
}
