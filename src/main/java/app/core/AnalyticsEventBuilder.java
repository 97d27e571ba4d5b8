package app.core;

import java.util.Map;

/**
 * Merged profile-request event: kind 11 = the profile is fetched again (the user asked to check it).
 */
public final class AnalyticsEventBuilder implements AnalyticsEvent {
    public final int kind;

    public AnalyticsEventBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        switch (kind) {
            case 11:
                return "ProfileRefreshRequested";
            default:
                return "ProfileRequest" + kind;
        }
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
