package app.core;

/** A supertype marker of MarkerInterface2. */
public interface Bu {
}
