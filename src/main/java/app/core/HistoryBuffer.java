package app.core;

/**
 * Merged holder: kind 11 wraps a screen analytics event, kind 3 a drag-and-drop payload; the
 * int-only form is an empty buffer of that capacity (VpnConnectionManager's, 20).
 */
public final class HistoryBuffer {
    public final int kind;
    public final Object value;

    public HistoryBuffer(int capacity) {
        this.kind = capacity;
        this.value = null;
    }

    public HistoryBuffer(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
