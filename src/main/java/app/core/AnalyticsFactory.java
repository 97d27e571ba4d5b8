/*
 * Both static accessors return the single AnalyticsClient from AnalyticsClient.getInstance;
 * neither builds a new client.
 */
package app.core;

/**
 * Hands out the one AnalyticsClient.
 */
public class AnalyticsFactory {
    public static AnalyticsClient create() {
        return AnalyticsClient.getInstance();
    }

    public static AnalyticsClient instance() {
        return AnalyticsClient.getInstance();
    }
}
