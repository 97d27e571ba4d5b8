/*
 * Trims the address and matches it against Android's EMAIL_ADDRESS pattern. It returns one shared
 * valid result, or a new error carrying the invalid-email message.
 */
package app.core;

import android.util.Patterns;

/**
 * Checks an email address typed into a profile form.
 */
public final class EmailValidator {
    private static final ValidationResult VALID = new ValidationResult() {
    };

    private EmailValidator() {
    }

    public static ValidationResult validate(String email) {
        if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            return VALID;
        }
        return new EmailValidationError(com.caltarex.resources.R.string.profile_error_email_invalid);
    }
}
