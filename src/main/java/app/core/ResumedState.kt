package app.core

/** The state of a continuation that was resumed, with the token it was resumed with. */
class ResumedState(@JvmField val token: Any?)
