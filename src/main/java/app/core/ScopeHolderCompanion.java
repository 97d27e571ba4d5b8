package app.core;

/**
 * Companion of ScopeHolder; the singleton itself is ScopeHolder.instance.
 */
public final class ScopeHolderCompanion {
}
