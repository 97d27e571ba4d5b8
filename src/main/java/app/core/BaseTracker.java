package app.core;

/**
 * The base of StartupTracker; its callers use no member of it.
 */
public abstract class BaseTracker {
}
