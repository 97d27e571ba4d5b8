package app.core;

/** What an ActionButton shows; ActionButton.setState takes it. */
public final class ActionButtonState {
}
