package app.core;

/**
 * The result of a purchase event: the purchase completed. The int is the default-arguments mask
 * the callers pass; every value takes its default.
 */
public final class PurchaseSuccessResult {
    public PurchaseSuccessResult(int defaults) {
    }

    @Override
    public String toString() {
        return "success";
    }
}
