package app.core;

/**
 * A click callback without arguments (the AboutDialogView button).
 */
public interface ValueProvider2 {
    void invoke();
}
