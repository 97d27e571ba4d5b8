package app.core;

import java.util.Map;

/**
 * Merged profile event: kind 17 = the sign-up button of the buy-subscription screen was clicked.
 * LoginScreenShown is the log-in screen's shown event.
 */
public class ProfileReason implements AnalyticsEvent {
    public final int kind;

    public ProfileReason(int kind) {
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        switch (kind) {
            case 17:
                return "BuySubscriptionSignUpButtonClicked";
            default:
                return "ProfileEvent" + kind;
        }
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    public static final class LoginScreenShown extends ProfileReason {
        public LoginScreenShown() {
            super(0);
        }

        @Override
        public String getEventName() {
            return "LogInScreenShown";
        }
    }
}
