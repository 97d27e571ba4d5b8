package app.core;

/**
 * Holds a single Payload in a final field.
 */
public final class ValueHolder {
    public final Payload value;

    public ValueHolder(Payload value) {
        this.value = value;
    }

    /** A holder with no payload; the kind is VpnNotifier's (1). */
    public ValueHolder(int kind) {
        this.value = null;
    }
}
