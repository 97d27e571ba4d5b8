package app.core;

/**
 * A Credential Manager error raised while a credential is created (androidx.credentials).
 */
public abstract class BaseCredentialException extends CredentialException {
    public BaseCredentialException(String message) {
        super(message);
    }
}
