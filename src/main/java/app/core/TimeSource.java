package app.core;

/**
 * The wall clock that stamps analytics events.
 */
public class TimeSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
