package app.core;

/**
 * Registered in DispatchLambda case 0; VpnConfigurationManager holds it and calls no member yet.
 */
public final class ConsentManager {
}
