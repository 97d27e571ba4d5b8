package app.core;

/**
 * Listener that a StreamSource adds and removes.
 */
public interface ResultHandler {
}
