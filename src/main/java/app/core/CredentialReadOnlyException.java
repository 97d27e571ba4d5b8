/*
 * Exception for a read-only credential error, built from a message and tagged with a fixed type
 * string.
 */
package app.core;

public final class CredentialReadOnlyException extends BaseCredentialException {
    public static final String TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_READ_ONLY_ERROR = "androidx.credentials.TYPE_READ_ONLY_ERROR";

    public CredentialReadOnlyException(String message) {
        super(message);
    }
}
