package app.core;

/**
 * Outcome of EmailValidator.validate: an EmailValidationError, or a valid result.
 */
public interface ValidationResult {
}
