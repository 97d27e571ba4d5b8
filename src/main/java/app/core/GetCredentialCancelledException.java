/*
 * Credential-retrieval error for a user cancellation; the constructor always passes the fixed
 * cancellation type string together with the caller's message.
 */
package app.core;

/**
 * Getting a credential was cancelled by the user.
 */
public final class GetCredentialCancelledException extends CredentialRetrievalException {
    public static final String TYPE_GET_CREDENTIAL_CANCELLATION_EXCEPTION =
            "android.credentials.GetCredentialException.TYPE_USER_CANCELED";

    public GetCredentialCancelledException(CharSequence errorMessage) {
        super("android.credentials.GetCredentialException.TYPE_USER_CANCELED", errorMessage);
    }
}
