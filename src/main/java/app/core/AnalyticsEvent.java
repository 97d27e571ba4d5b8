package app.core;

import java.util.Map;

/**
 * An analytics event as AnalyticsClient sends it: its name and its properties.
 */
public interface AnalyticsEvent {
    String getEventName();

    Map<String, Object> getParameters();
}
