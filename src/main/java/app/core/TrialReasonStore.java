package app.core;

/**
 * Registered in DispatchLambda case 15; no caller uses a member yet.
 */
public final class TrialReasonStore {
}
