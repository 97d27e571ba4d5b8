package app.core

/** The state markers of a ResumableContinuation. */
object StateMarkers {
    @JvmField
    val ACTIVE = NamedSymbol("ACTIVE", 25, false)
}
