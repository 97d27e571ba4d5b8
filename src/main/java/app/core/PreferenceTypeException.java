package app.core;

/**
 * Thrown when a preference value type has no accessor kind.
 */
public final class PreferenceTypeException extends IllegalStateException {
    public PreferenceTypeException(String message) {
        super(message);
    }
}
