package app.core;

import java.util.Map;

/**
 * Merged VPN screen event: kind 3 = the select-server button (or the current-server row) was tapped.
 */
public final class VpnAnalyticsEvent implements AnalyticsEvent {
    public final int kind;

    public VpnAnalyticsEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return "SelectServerButtonClicked";
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
