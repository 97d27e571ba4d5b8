package app.core;

/**
 * What a screen needs to send its shown event: the event factory, the clock and the client.
 */
public final class AnalyticsSink {
    public final Object eventFactory = new AnalyticsEventFactory();
    public final Object timeProvider = new TimeProvider();
    public final Object analyticsClient = AnalyticsClient.getInstance();
}
