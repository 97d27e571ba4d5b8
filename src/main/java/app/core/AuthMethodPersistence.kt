package app.core

/**
 * Held by NetworkMonitor as its dispatcher; no caller uses a member yet.
 */
object AuthMethodPersistence
