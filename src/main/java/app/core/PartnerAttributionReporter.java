package app.core;

import com.caltarex.vpn.attribution.PartnerAttributionValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an install or a purchase for the partner's click id through the analytics client, then
 * marks that value as reported in the partner preferences.
 */
public final class PartnerAttributionReporter {
    public final PartnerAttributionPreferences preferences;

    public PartnerAttributionReporter(PartnerAttributionPreferences preferences) {
        this.preferences = preferences;
    }

    public final void report(final String partnerId, final PartnerAttributionValue value) {
        AnalyticsClient.getInstance().send(new AnalyticsEvent() {
            @Override
            public String getEventName() {
                return "PartnerAttribution";
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> parameters = new HashMap<>();
                parameters.put("partnerClickId", partnerId);
                parameters.put("value", value.getIntValue());
                return parameters;
            }
        }, true);
        PreferenceProperty reported = value == PartnerAttributionValue.PURCHASE ? PartnerAttributionPreferences.purchaseReported : PartnerAttributionPreferences.installReported;
        reported.setValue(preferences, PartnerAttributionPreferences.properties[value == PartnerAttributionValue.PURCHASE ? 2 : 1], Boolean.TRUE);
    }
}
