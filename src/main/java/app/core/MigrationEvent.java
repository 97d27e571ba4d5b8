package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Analytics event sent once when the stored build differs from the running one; it carries the
 * previous version name and code.
 */
public final class MigrationEvent implements AnalyticsEvent {
    public final String previousVersionName;
    public final int kind;
    public final int previousVersionCode;

    public MigrationEvent(String previousVersionName, int kind, int previousVersionCode) {
        this.previousVersionName = previousVersionName;
        this.kind = kind;
        this.previousVersionCode = previousVersionCode;
    }

    @Override
    public String getEventName() {
        return "Migration";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new LinkedHashMap<>();
        parameters.put("previousVersionName", previousVersionName);
        parameters.put("previousVersionCode", previousVersionCode);
        return parameters;
    }
}
