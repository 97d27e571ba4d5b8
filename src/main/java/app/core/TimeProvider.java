package app.core;

/**
 * The wall clock that stamps screen events.
 */
public class TimeProvider {
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
