/*
 * Marker interface that adds nothing to Listener and only narrows the type.
 */
package app.core;

public interface BaseListener extends Listener {
}
