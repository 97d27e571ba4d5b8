package app.core;

/**
 * The type under which NetworkMonitor is registered (DispatchLambda case 0).
 */
public interface AccountStore {
}
