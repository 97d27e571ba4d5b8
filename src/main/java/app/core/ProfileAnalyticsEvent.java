package app.core;

import java.util.Map;

/**
 * Merged profile event: kind 5 = the log-in screen's forgot-password button was clicked.
 */
public final class ProfileAnalyticsEvent implements AnalyticsEvent {
    public final int kind;

    public ProfileAnalyticsEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return "LogInForgotPasswordButtonClicked";
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
