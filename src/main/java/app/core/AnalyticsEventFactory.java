package app.core;

import com.caltarex.purchases.core.data.PremiumEntryPoint;

/**
 * Builds the properties of the buy-subscription screen event from its entry point.
 */
public final class AnalyticsEventFactory {
    public static AnalyticsEventData fromEntryPoint(PremiumEntryPoint entryPoint) {
        return new AnalyticsEventData(entryPoint.label, entryPoint.subtitle);
    }
}
