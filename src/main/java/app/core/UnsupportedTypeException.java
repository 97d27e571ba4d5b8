package app.core;

/**
 * Thrown when a preference value type has no matching accessor kind.
 */
public final class UnsupportedTypeException extends IllegalStateException {
    public UnsupportedTypeException(String message) {
        super(message);
    }
}
