package app.core;

/**
 * Getting a credential failed (androidx.credentials GetCredentialException): a type string and
 * an optional message.
 */
public abstract class CredentialRetrievalException extends Exception {
    public final String type;
    public final CharSequence errorMessage;

    public CredentialRetrievalException(String type, CharSequence errorMessage) {
        super(errorMessage != null ? errorMessage.toString() : null);
        this.type = type;
        this.errorMessage = errorMessage;
    }
}
