package app.core;

/**
 * Holds a single Payload in a final field.
 */
public final class ValueHolder {
    public final Payload value;

    public ValueHolder(Payload value) {
        this.value = value;
    }
}
