package app.core

/**
 * The listener NetworkMonitor holds; no caller uses a member yet.
 */
interface NetworkStateListener
