/*
 * Credential exception for a passkey opt-out, carrying the opt-out error type string and a
 * message.
 */
package app.core;

public final class PasskeyOptOutException extends CredentialException {
    public static final String TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_OPT_OUT_ERROR = "androidx.credentials.TYPE_OPT_OUT_ERROR";

    public PasskeyOptOutException(String errorMessage) {
        super(errorMessage);
    }
}
