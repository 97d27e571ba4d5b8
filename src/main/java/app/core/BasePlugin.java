package app.core;

/**
 * Plugin type of the crash reporter; NoOpPlugin takes all of it as is.
 */
public interface BasePlugin {
}
