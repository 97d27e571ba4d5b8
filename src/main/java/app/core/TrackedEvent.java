package app.core;

/**
 * The event face of the merged VpnNotifier: its name is its click action.
 */
public interface TrackedEvent extends AnalyticsEvent {
    String getClickAction();

    default String getEventName() {
        return getClickAction();
    }
}
