package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Merged screen-shown event: kind 1 = the buy-subscription screen (with its entry point and the
 * time it was shown), kind 14 = the QR-code reader.
 */
public final class ScreenEvent implements AnalyticsEvent {
    public static final ScreenEventCompanion Companion = new ScreenEventCompanion();

    public final AnalyticsEventData eventData;
    public final int kind;
    public final long timestamp;

    public ScreenEvent(AnalyticsEventData eventData, int kind, long timestamp) {
        this.eventData = eventData;
        this.kind = kind;
        this.timestamp = timestamp;
    }

    public ScreenEvent(int kind) {
        this(null, kind, 0L);
    }

    @Override
    public String getEventName() {
        switch (kind) {
            case 1:
                return "BuySubscriptionScreenShown";
            case 14:
                return "QrCodeViewDisplay";
            default:
                return "ScreenShown" + kind;
        }
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new LinkedHashMap<>();
        if (eventData != null) {
            parameters.putAll(eventData.parameters);
            parameters.put("timestamp", timestamp);
        }
        return parameters;
    }
}
