package app.core;

/**
 * The answer of a credential creation (androidx.credentials CreateCredentialResponse); the
 * subclasses name its bundle keys.
 */
public abstract class CredentialResponse {
}
