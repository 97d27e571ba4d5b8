package app.core;

/**
 * Registered in DispatchLambda case 21 and looked up by ProfileManager.
 */
public final class SessionStore {
}
