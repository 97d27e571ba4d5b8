package app.core;

/**
 * A label of the merged VpnNotifier that names the screen a connection was started from.
 */
public interface SourceLabel extends ScreenTarget {
}
