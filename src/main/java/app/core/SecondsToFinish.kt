package app.core

/** The countdown's whole seconds left. */
data class SecondsToFinish(val seconds: Int)
