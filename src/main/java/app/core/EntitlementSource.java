package app.core;

/** Where the paywall's view model reads entitlements from (one instance). */
public final class EntitlementSource {
    public static final EntitlementSource INSTANCE = new EntitlementSource();

    private EntitlementSource() {
    }
}
