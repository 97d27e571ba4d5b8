package app.core;

/** A result that is known at launch time, delivered without starting an activity. */
public final class SyncResult {
    public final Object value;

    public SyncResult(Object value) {
        this.value = value;
    }
}
