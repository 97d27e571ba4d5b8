package app.core;

/**
 * Where a purchase event comes from: the paywall. The int is the default-arguments mask the callers
 * pass; every value takes its default.
 */
public final class PaywallSource {
    public PaywallSource(int defaults) {
    }

    @Override
    public String toString() {
        return "paywall";
    }
}
