package app.core;

/** A callback registered under a key of the activity-result registry. */
public final class RegisteredCallback {
    public final ResultCallback callback;

    public RegisteredCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
