package app.core;

/**
 * A text that carries styles.
 */
public interface StyledText {
}
