package app.core;

/**
 * Thrown when a preference value type has no store accessor.
 */
public final class PreferenceTypeNotFoundException extends RuntimeException {
    public PreferenceTypeNotFoundException(String message) {
        super(message);
    }
}
