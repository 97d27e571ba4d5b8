package app.core;

/**
 * The result of a purchase event: the user started a purchase. The int is the default-arguments
 * mask the callers pass; every value takes its default.
 */
public final class PurchaseAttemptResult {
    public PurchaseAttemptResult(int defaults) {
    }

    @Override
    public String toString() {
        return "attempt";
    }
}
