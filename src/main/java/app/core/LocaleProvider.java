package app.core;

/**
 * Registered in DispatchLambda case 21; no caller uses a member yet.
 */
public final class LocaleProvider {
}
