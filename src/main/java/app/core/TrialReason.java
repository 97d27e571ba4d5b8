package app.core;

import java.util.Map;

/**
 * Merged app event: kind 13 = the app was started, kind 20 = the feedback form's send button was
 * clicked.
 */
public final class TrialReason implements AnalyticsEvent {
    public final int kind;

    public TrialReason(int kind) {
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        switch (kind) {
            case 13:
                return "AppStarted";
            case 20:
                return "FeedbackSendButtonClicked";
            default:
                return "AppEvent" + kind;
        }
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
