package app.core;

/**
 * State of the login screen: the email and password field errors (null = none) and whether a
 * login request is running.
 */
public final class LoginUiState {
    public final String emailError;
    public final String passwordError;
    public final boolean loginInProgress;

    public LoginUiState(String emailError, String passwordError, boolean loginInProgress) {
        this.emailError = emailError;
        this.passwordError = passwordError;
        this.loginInProgress = loginInProgress;
    }

    /** A copy with the given values; each set bit of [keep] (1, 2, 4) keeps that field of [state]. */
    public static LoginUiState copy(LoginUiState state, String emailError, String passwordError, boolean loginInProgress, int keep) {
        return new LoginUiState((keep & 1) != 0 ? state.emailError : emailError,
                (keep & 2) != 0 ? state.passwordError : passwordError,
                (keep & 4) != 0 ? state.loginInProgress : loginInProgress);
    }
}
