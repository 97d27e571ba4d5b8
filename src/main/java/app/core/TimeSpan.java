package app.core;

/**
 * A span of time, held as kotlin.time.Duration's raw value.
 */
public final class TimeSpan {
    public static final int companionMarker = 0;

    public final long rawValue;

    public TimeSpan(long rawValue) {
        this.rawValue = rawValue;
    }
}
