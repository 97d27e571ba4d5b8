package app.core;

/**
 * A public-key credential creation error of Credential Manager (androidx.credentials).
 */
public abstract class CredentialCreationError extends CredentialException {
    public CredentialCreationError(String message) {
        super(message);
    }
}
