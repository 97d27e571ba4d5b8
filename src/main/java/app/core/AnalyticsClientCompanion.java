package app.core;

/**
 * The type of AnalyticsClient.Companion.
 */
public class AnalyticsClientCompanion extends AnalyticsFactory {
}
