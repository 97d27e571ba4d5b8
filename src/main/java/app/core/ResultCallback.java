package app.core;

/** Receives an activity result. */
public interface ResultCallback {
    void onResult(Object result);
}
