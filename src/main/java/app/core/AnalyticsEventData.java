package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties of a screen event: where the screen was opened from.
 */
public final class AnalyticsEventData {
    public final Map<String, Object> parameters = new LinkedHashMap<>();

    public AnalyticsEventData(String source, String subtitle) {
        parameters.put("source", source);
        if (subtitle != null) {
            parameters.put("sourceDetail", subtitle);
        }
    }
}
