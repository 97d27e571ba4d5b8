/*
 * Implements BasePlugin while declaring no members of its own.
 */
package app.core;

public final class NoOpPlugin implements BasePlugin {
}
