/*
 * Reports a credential creation failure of the wrong-document kind, carrying its type string and
 * the caller's message.
 */
package app.core;

public final class CredentialWrongDocumentException extends CredentialCreationError {

    public static final String TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_WRONG_DOCUMENT_ERROR = "androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR";

    public CredentialWrongDocumentException(String message) {
        super(message);
    }
}
