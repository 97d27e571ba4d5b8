package app.core;

/**
 * The type of ScreenEvent.Companion.
 */
public final class ScreenEventCompanion {
}
