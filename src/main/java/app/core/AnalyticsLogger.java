package app.core;

/**
 * Logs events through the one AnalyticsClient.
 */
public final class AnalyticsLogger {
    public final void log(Object event, boolean isInstant) {
        AnalyticsClient.getInstance().log(event, isInstant);
    }
}
