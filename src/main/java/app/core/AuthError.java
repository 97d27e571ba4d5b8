package app.core;

/** The secure session failed. */
public abstract class AuthError extends VpnStatus {
    protected AuthError(String message) {
        super(message);
    }
}
