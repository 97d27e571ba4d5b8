package app.core;

/**
 * A Credential Manager error (androidx.credentials exceptions, not a dependency here) with its
 * message; the subclasses carry their fixed type strings.
 */
public abstract class CredentialException extends Exception {
    public CredentialException(String errorMessage) {
        super(errorMessage);
    }
}
