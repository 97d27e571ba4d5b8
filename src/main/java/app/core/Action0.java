package app.core;

/** An action without arguments, run after a view's visibility is applied. */
public interface Action0 {
    void invoke();
}
