package app.core;

/**
 * A Google ID credential bundle could not be read (googleid GoogleIdTokenParsingException).
 */
public final class CredentialParseException extends Exception {
    public CredentialParseException(Throwable cause) {
        super(cause);
    }
}
