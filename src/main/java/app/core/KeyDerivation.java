package app.core;

import java.util.Map;

/**
 * Merged event: kind 13 hands on the name and properties of the EventPayload it holds.
 */
public final class KeyDerivation implements AnalyticsEvent {
    public final Object target;
    public final int kind;

    public KeyDerivation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return ((EventPayload) target).getEventName();
    }

    @Override
    public Map<String, Object> getParameters() {
        return ((EventPayload) target).getParameters();
    }
}
