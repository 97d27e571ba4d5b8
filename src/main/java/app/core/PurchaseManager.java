package app.core;

/**
 * Registered in DispatchLambda case 0; no caller uses a member yet.
 */
public final class PurchaseManager {
}
