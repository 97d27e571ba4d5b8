package app.core;

/**
 * The sign-in method of a sign-up or sign-in event.
 */
public interface SignInAction {
    String getStateName();
}
