/*
 * An analytics event whose name follows kind and whose only parameter is the sign-in method's
 * state name.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * Sign-up (kind 0) or sign-in (kind 1) event, with its sign-in method.
 */
public final class TrackingTask implements AnalyticsEvent {
    public final SignInAction method;
    public final int kind;

    public TrackingTask(SignInAction method, int kind) {
        this.method = method;
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        // Any kind other than 0 counts as sign-in, e.g. kind 5 gives SignIn.
        return kind == 0 ? "SignUp" : "SignIn";
    }

    @Override
    public Map<String, Object> getParameters() {
        return Collections.singletonMap("method", method.getStateName());
    }
}
