package app.core;

/**
 * The type under which VpnConfigRepository is registered (DispatchLambda case 26).
 */
public interface OsTaskStore {
}
