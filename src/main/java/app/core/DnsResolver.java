package app.core;

/**
 * Registered as a singleton in DispatchLambda case 22; no caller uses a member yet.
 */
public final class DnsResolver {
}
