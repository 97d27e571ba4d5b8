package app.core;

/**
 * Registered as a singleton in DispatchLambda cases 0 and 23; no caller uses a member yet.
 */
public final class VpnStateHolder {
}
