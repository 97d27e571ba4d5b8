package app.core;

/**
 * The partner-attribution pair: its preferences and the reporter that tells the partner.
 */
public final class PartnerAttributionTracker {
    public final Object preferences;
    public final Object reporter;

    public PartnerAttributionTracker() {
        this.preferences = PartnerAttributionPreferences.INSTANCE;
        this.reporter = new PartnerAttributionReporter(PartnerAttributionPreferences.INSTANCE);
    }
}
