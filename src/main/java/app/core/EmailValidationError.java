package app.core;

/**
 * An invalid email, with the string resource of its message.
 */
public final class EmailValidationError implements ValidationResult {
    public final int messageRes;

    public EmailValidationError(int messageRes) {
        this.messageRes = messageRes;
    }
}
