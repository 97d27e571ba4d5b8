package app.core;

/**
 * A free-form analytics event AnalyticsTracker.trackEvent hands on.
 */
public interface EventPayload extends AnalyticsEvent {
}
