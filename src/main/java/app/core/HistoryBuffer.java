package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * Merged holder: kind 11 wraps a screen analytics event, kind 3 a drag-and-drop payload; the
 * int-only form is an empty buffer of that capacity (VpnConnectionManager's, 20).
 */
public final class HistoryBuffer implements AnalyticsEvent {
    public final int kind;
    public final Object value;

    public HistoryBuffer(int capacity) {
        this.kind = capacity;
        this.value = null;
    }

    public HistoryBuffer(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /** Kind 11: the main screen's start event; a restored start wraps an AppContext. */
    @Override
    public String getEventName() {
        return "MainScreenShown";
    }

    @Override
    public Map<String, Object> getParameters() {
        return Collections.singletonMap("restored", value instanceof AppContext);
    }
}
